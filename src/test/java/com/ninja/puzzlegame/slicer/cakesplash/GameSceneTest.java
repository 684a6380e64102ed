/*
 * Robolectric tests that play runs through Player. Each test polls the scene's sprites until a
 * piece of one kind is within reach, swipes it, and then reads the outcome from one of several
 * places: the first text child (the score), the static GameUtils counters, the count of life
 * sprites, or the child scene. Every test starts from Player.home(), which resets the static
 * fields that the tests set or read.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GamePrefrencesManager;
import come.halloween.game.utils.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	/**
	 * A cake must be of exactly class Sprite, so tiled and animated subclasses never count as
	 * cakes.
	 */
	private static final Predicate<Sprite> CAKE = s -> s.getClass() == Sprite.class && s.getTextureRegion() instanceof TiledTextureRegion;
	/**
	 * Only tile 0 matches, so a bomb already set off no longer counts as a bomb.
	 */
	private static final Predicate<Sprite> BOMB = s -> s instanceof AnimatedSprite && ((AnimatedSprite) s).getCurrentTileIndex() == 0;
	private static final Predicate<Sprite> COIN = s -> s.getTextureRegion() instanceof TexturePackerTextureRegion
			&& ((TexturePackerTextureRegion) s.getTextureRegion()).getID() == ResourceManager.COIN_ID;

	/**
	 * Collects direct Sprite children only, as a snapshot, so a sprite detached earlier is absent
	 * from the list; the contains checks rely on this.
	 */
	private static List<Sprite> sprites(Player player) {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (int c = 0; c < player.scene().getChildCount(); c++) {
			if (player.scene().getChildByIndex(c) instanceof Sprite) {
				sprites.add((Sprite) player.scene().getChildByIndex(c));
			}
		}
		return sprites;
	}

	// waits, at most three minutes of play, until a piece of the kind is up in the air where a
	// swipe across it crosses nothing else
	private static Sprite waitFor(Player player, Predicate<Sprite> kind) {
		for (int i = 0; i < 3600; i++) {
			player.idle(50);
			for (Sprite sprite : sprites(player)) {
				float x = sprite.getX() + sprite.getWidth() / 2;
				float y = sprite.getY() + sprite.getHeight() / 2;
				// y < 400 keeps the centre in the upper part of the 480-high camera. x - 10 and x
				// + 10 are where the swipe starts and ends, so no other sprite may lie at either
				// point.
				if (kind.test(sprite) && y < 400 && sprites(player).stream().noneMatch(other -> other != sprite && (other.contains(x - 10, y) || other.contains(x + 10, y)))) {
					return sprite;
				}
			}
		}
		throw new AssertionError("nothing of the kind was tossed");
	}

	private static long lives(Player player) {
		// Life sprites are those whose region is of exactly class TextureRegion; at the start
		// their count equals NUMBER_OF_LIFE.
		return sprites(player).stream().filter(sprite -> sprite.getTextureRegion().getClass() == TextureRegion.class).count();
	}

	@Test
	public void swipesCutCakesCollectCoinsAndSetOffBombs() {
		Player player = Player.home();
		// Set after home(), which resets it to 3, so the run starts with 100 lives and cakes
		// missed during the long waits cannot end it.
		GameUtils.NUMBER_OF_LIFE = 100;
		player.tapText("Quick Play");
		assertEquals("Score :0", player.texts().get(0));
		assertEquals(100L, lives(player));

		Sprite cake = waitFor(player, CAKE);
		float y = cake.getY();
		player.idle(100);
		// Scene y grows downward, so a smaller y means the cake is rising.
		assertTrue("rises", cake.getY() < y);
		player.swipe(cake);
		assertEquals("Score :1", player.texts().get(0));
		assertFalse(sprites(player).contains(cake));
		// This swipes the detached cake's last position again, and it must score nothing.
		player.swipe(cake);
		assertEquals("a cut scores once", "Score :1", player.texts().get(0));

		cake = waitFor(player, CAKE);
		// After a further second the cake is expected to be past its peak.
		player.idle(1000);
		y = cake.getY();
		player.idle(100);
		assertTrue("falls", cake.getY() > y);

		Sprite coin = waitFor(player, COIN);
		int coins = GameUtils.NUMBER_OF_COIN;
		player.swipe(coin);
		assertEquals(coins + 1, GameUtils.NUMBER_OF_COIN);
		assertFalse(sprites(player).contains(coin));

		// BOMB only matches AnimatedSprite, so the cast holds.
		AnimatedSprite bomb = (AnimatedSprite) waitFor(player, BOMB);
		long lives = lives(player);
		player.swipe(bomb);
		assertEquals(lives - 1, lives(player));
		// 150 ms lets the explosion move past tile 0.
		player.idle(150);
		assertNotEquals(0, bomb.getCurrentTileIndex());
		lives = lives(player);
		player.swipe(bomb);
		assertEquals("a bomb blows once", lives, lives(player));
	}

	@Test
	public void missedCakesEndTheRunAndTheScoreIsSaved() {
		Player player = Player.home();
		player.tapText("Quick Play");
		assertEquals(3L, lives(player));
		player.swipe(waitFor(player, CAKE));
		// cakes fall out at least a third of a second apart, and each takes one life
		for (int i = 0; i < 600 && lives(player) == 3; i++) {
			player.idle(50);
		}
		assertEquals(2L, lives(player));
		for (int i = 0; i < 600 && player.scene().getChildScene() == null; i++) {
			player.idle(50);
		}
		assertEquals(0L, lives(player));
		// The game-over child scene holds only the final score.
		assertEquals(Arrays.asList("Score :1"), Player.texts(player.scene().getChildScene()));
		assertEquals(1, player.db().getScore());

		// 260,270 in camera units is the play-again button named in the message; it starts a new
		// run at 0 with 3 lives.
		player.tap(260, 270);
		assertEquals("play again", "Score :0", player.texts().get(0));
		assertEquals(3L, lives(player));
		player.back();
		player.tapText("Play");
		assertEquals("Score :1", ((TextView) player.gallery().findViewById(R.id.txt_score_gallery_view)).getText().toString());
	}

	@Test
	public void pauseStopsTheGameAndTogglesSoundAndMusic() {
		Player player = Player.home();
		player.tapText("Quick Play");
		Sprite cake = waitFor(player, CAKE);
		player.tap(760, 40);
		assertEquals(Arrays.asList("Paused"), Player.texts(player.scene().getChildScene()));
		float y = cake.getY();
		player.idle(1000);
		// The cake stays frozen for a second because Scene skips its own update only when the
		// child scene was set with modal update.
		assertEquals(y, cake.getY(), 0);

		player.tap(460, 270);
		assertFalse(GameUtils.IS_SOUND_ENABLE);
		player.tap(550, 270);
		assertFalse(GameUtils.IS_MUSIC_ENABLE || Player.music.isPlaying());
		player.tap(550, 270);
		assertTrue(GameUtils.IS_MUSIC_ENABLE && Player.music.isPlaying());

		// 570,120 resumes the game; 50 ms is about three 16 ms engine ticks, enough to move the
		// cake again.
		player.tap(570, 120);
		assertNull(player.scene().getChildScene());
		player.idle(50);
		assertNotEquals(y, cake.getY(), 0);
		player.tap(760, 40);
		player.tap(260, 270);
		assertNull(player.scene().getChildScene());
		player.tap(760, 40);
		// 360,270 on the pause scene leads back to the home menu.
		player.tap(360, 270);
		assertEquals(Arrays.asList("Play", "Score", "Quick Play"), player.texts());
	}

	@Test
	public void continueOnItemsPlaysOnTheChosenLocation() {
		Player player = Player.home();
		GameUtils.IS_BG_TWO_UNLOCK = 1;
		player.tapText("Play");
		player.pager().setCurrentItem(2);
		player.click(player.gallery(), R.id.btn_continue_gallery);
		player.click(player.gallery(), R.id.btn_continue_gallery);
		assertNull(player.gallery());
		assertEquals("Score :0", player.texts().get(0));
		// The chosen page index, 2, must be stored as the background id.
		assertEquals(2, new GamePrefrencesManager(player.activity, null).getBackgroundId());
	}
}
