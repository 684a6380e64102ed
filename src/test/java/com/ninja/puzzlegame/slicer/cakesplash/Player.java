/*
 * Drives GameActivity under Robolectric. The constructor hooks the media player shadow and builds
 * the activity, and idle() advances the main looper so the engine's 16 ms ticks run. Touches given
 * in 800x480 camera units are scaled to view pixels and dispatched to the engine's view, which is
 * the first child of the content frame; the gallery is a second child laid over it. Tests start
 * with home(), which resets the static GameUtils state they share.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import come.halloween.game.utils.GameUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game as a person would: starts it, lets time pass, touches the screen, presses back. */
public class Player {
	/**
	 * Set by the create listener, so it holds the MediaPlayer created last.
	 */
	public static MediaPlayer music;
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public Player() {
		// an hour of music: the shadow player's looping of a short clip slows the tests down
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// and a player that fails on a call its state does not allow, as a device's does
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			music = player;
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		});
		// The activity is built only after both shadow hooks are set, so the players created
		// during setup get them.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	// a new player at the home menu, with what GameUtils starts with
	public static Player home() {
		// Static fields keep what earlier tests set, so they are reset before the new activity
		// reads them.
		GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_BOMB = 0;
		GameUtils.NUMBER_OF_LIFE = 3;
		GameUtils.IS_SOUND_ENABLE = GameUtils.IS_MUSIC_ENABLE = true;
		Player player = new Player();
		// 1.1 s of looper time passes before the home menu is used.
		player.idle(1100);
		return player;
	}

	public void idle(long millis) {
		// Runs every task due within the span. Each engine tick reposts itself 16 ms later, so 50
		// ms gives ticks at 16, 32 and 48 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public Scene scene() {
		// Re-read on every call, since the game swaps scenes.
		return activity.getEngine().getScene();
	}

	public DatabaseOperations db() {
		return new DatabaseOperations(activity);
	}

	public static List<String> texts(Scene scene) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				texts.add(((Text) scene.getChildByIndex(i)).getText().toString());
			}
		}
		return texts;
	}

	public List<String> texts() {
		return texts(scene());
	}

	public int count(Class<?> type) {
		int count = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			// Counts exact class matches only; subclasses are not counted.
			count += scene().getChildByIndex(i).getClass() == type ? 1 : 0;
		}
		return count;
	}

	// a touch on the engine's view at a point of the 800x480 camera
	public void touch(int action, float x, float y) {
		View view = content().getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Example: on a view 1600 px wide, x = 760 becomes 1520 px, and Engine.onTouch scales it
		// back to 760.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 800, y * view.getHeight() / 480, 0));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	// taps a text or sprite at its middle, then waits out the button's pop
	public void tap(IEntity entity) {
		Sprite box = entity instanceof Sprite ? (Sprite) entity : null;
		Text text = entity instanceof Text ? (Text) entity : null;
		// Any entity other than a Sprite or Text leaves text null, and this line throws.
		tap(entity.getX() + (box != null ? box.getWidth() : text.getWidth()) / 2, entity.getY() + (box != null ? box.getHeight() : text.getHeight()) / 2);
		idle(300);
	}

	public void tapText(String text) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			// The first Text child with that exact string is tapped; if there is none, an
			// AssertionError lists the texts.
			if (scene().getChildByIndex(i) instanceof Text && text.equals(((Text) scene().getChildByIndex(i)).getText().toString())) {
				tap(scene().getChildByIndex(i));
				return;
			}
		}
		throw new AssertionError("no text " + text + " in " + texts());
	}

	// a short swipe across the middle of a sprite
	public void swipe(Sprite sprite) {
		float x = sprite.getX() + sprite.getWidth() / 2;
		float y = sprite.getY() + sprite.getHeight() / 2;
		// Down at x - 10, two moves, then up at x + 10, with no idle between, so all four events
		// share one uptime.
		touch(MotionEvent.ACTION_DOWN, x - 10, y);
		touch(MotionEvent.ACTION_MOVE, x - 5, y);
		touch(MotionEvent.ACTION_MOVE, x + 5, y);
		touch(MotionEvent.ACTION_UP, x + 10, y);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Gives the key's effects 100 ms to run.
		idle(100);
	}

	public ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	// the gallery's view over the engine, null when it is not shown
	public View gallery() {
		// More than one child means the gallery's view has been added over the engine's.
		return content().getChildCount() > 1 ? content().getChildAt(1) : null;
	}

	public ViewPager pager() {
		return (ViewPager) ((ViewGroup) gallery().findViewById(R.id.pager_container)).getChildAt(0);
	}

	public View page(int position) {
		return pager().getChildAt(position);
	}

	public void click(View root, int id) {
		root.findViewById(id).performClick();
		// 100 ms lets work posted by the click run.
		idle(100);
	}
}
