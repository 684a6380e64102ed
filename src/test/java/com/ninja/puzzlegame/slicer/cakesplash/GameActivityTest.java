/*
 * Robolectric tests of GameActivity: the splash and its one-second switch to the home menu, music
 * following pause and resume, the delayed scene switch after a menu tap, and the exit dialog's
 * rate and no-thanks buttons.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.cyrilin.game.core.view.dialogs.CustomDialogExit;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void start() {
		Player player = new Player();
		assertEquals(Arrays.asList("Cake Splash"), player.texts());
		// 1100 ms passes the 1 s splash timer.
		player.idle(1100);
		assertEquals(Arrays.asList("Play", "Score", "Quick Play"), player.texts());
		System.out.println("Home menu is up: " + player.texts());
		assertTrue(Player.music.isPlaying());
		// The tag is now past the splash, so resume restarts the music.
		player.controller.pause();
		assertFalse(Player.music.isPlaying());
		player.controller.resume();
		assertTrue(Player.music.isPlaying());
		// A second manager's stop followed by play restarts the music.
		ResourceManager manager = new ResourceManager(player.activity);
		manager.loadOtherGraphicalSpites();
		manager.playMusic();
		manager.stopMusic();
		manager.playMusic();
		assertTrue(Player.music.isPlaying());
	}

	@Test
	public void homeMenuSwitchesAfterThePop() {
		Player player = Player.home();
		player.tap(395, 215);
		// The gallery appears only between 150 and 250 ms after the tap.
		player.idle(150);
		assertNull(player.gallery());
		player.idle(100);
		assertTrue(player.scene().getUserData() instanceof GalleryView);
		assertTrue(player.gallery().isShown());
		player.back();
		// Quick Play opens the game with its score text at zero.
		player.tapText("Quick Play");
		assertTrue(player.texts().contains("Score :0"));
		player.back();
		player.tapText("Score");
		// With no saved games, the best score is 0.
		assertEquals(Arrays.asList("Best Score :0", "Back"), player.texts());
	}

	@Test
	public void exitPrompt() {
		Player player = Player.home();
		// Back on the home menu opens the exit dialog.
		player.back();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CustomDialogExit && dialog.isShowing());
		// Rate Us closes the dialog and opens the store page, but keeps the activity running.
		dialog.findViewById(R.id.btn_rate_us_exit).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.ninja.puzzlegame.slicer.cakesplash",
				shadowOf(player.activity).getNextStartedActivity().getDataString());
		assertFalse(player.activity.isFinishing());
		player.back();
		// No Thanks finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_thanks_exit).performClick();
		assertTrue(player.activity.isFinishing());
	}
}
