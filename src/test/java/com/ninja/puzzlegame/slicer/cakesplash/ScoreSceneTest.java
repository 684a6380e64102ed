/*
 * Checks the score screen reached from the home menu: it shows the highest stored score, and both
 * its Back text and the back key return to the home menu.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreSceneTest {

	@Test
	public void showsTheBestScoreAndGoesBack() {
		Player player = Player.home();
		player.tapText("Score");
		assertEquals(Arrays.asList("Best Score :0", "Back"), player.texts());
		player.tapText("Back");
		assertEquals(Arrays.asList("Play", "Score", "Quick Play"), player.texts());
		// The scores are inserted out of order, so showing 7 proves the best score is the maximum,
		// not the last one inserted.
		player.db().insertScore(3);
		player.db().insertScore(7);
		player.db().insertScore(5);
		player.tapText("Score");
		assertEquals("Best Score :7", player.texts().get(0));
		player.back();
		assertEquals(Arrays.asList("Play", "Score", "Quick Play"), player.texts());
	}
}
