/*
 * Runs one round of the slicing game as an AndEngine scene that is its own update handler and
 * touch listener. getScene must run first: it builds the HUD, sets mScene, which add and remove
 * rely on, and registers the callbacks. Every frame, onUpdate tosses a piece once per
 * TOSS_INTERVAL and moves each Piece under GRAVITY. Swipes go to slice, which turns pieces into
 * FALLING debris and changes score, coins and lives. Sound flags, lives and the coin stock are
 * static fields in GameUtils that other screens share.
 */
package com.cyrilin.game.engine.scene;

import com.cyrilin.game.engine.resource.manager.CutPumpkin;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * The game. Cakes, now and then a bomb or a coin, are tossed up from below and fall back; a swipe
 * cuts a cake (+1 score), collects a coin or sets off a bomb (a life lost). A cake that falls out
 * uncut costs a life too, and the run ends when no life is left.
 */
public class GameScene extends GameUtils implements IUpdateHandler, IOnSceneTouchListener {

	/**
	 * Pixels per second squared added to speedY; y grows downward, so tosses start with negative
	 * speedY.
	 */
	private static final float GRAVITY = 600;
	// seconds between two tosses
	private static final float TOSS_INTERVAL = 1;
	// what a piece is; FALLING is a cut half, a splash or a blown bomb, which only falls
	private static final int CAKE = 0, BOMB = 1, COIN = 2, FALLING = 3;

	private ResourceManager mResourceManager;
	private VertexBufferObjectManager mVbom;
	private Random mRandom = new Random();
	private Scene mScene;
	private Text mScoreText;
	private List<Sprite> mLifeIcons = new ArrayList<Sprite>();
	/**
	 * Every live piece; add and remove keep this list and the sprites attached to mScene in step.
	 */
	private List<Piece> mPieces = new ArrayList<Piece>();
	private List<TiledTextureRegion> mCakeRegions;
	private List<CutPumpkin> mCutCakes;
	/**
	 * Seconds accumulated since the last toss.
	 */
	private float mTossTime;
	private int mScore;
	private int mLives;

	/**
	 * Speeds are in pixels per second; cut is set only for CAKE pieces.
	 */
	private class Piece {
		int kind;
		Sprite sprite;
		float speedX, speedY;
		CutPumpkin cut;
	}

	public GameScene(ResourceManager pResourceManager) {
		this.mResourceManager = pResourceManager;
		this.mVbom = pResourceManager.getVertexBufferObjectManager();
	}

	public Scene getScene() {

		// Tag 2: the game
		mResourceManager.getGamePrefrence().setTag(2);
		// The two lists are used in parallel: toss picks one index for both, so a cake's halves
		// come from the same position.
		mCakeRegions = mResourceManager.getPumpkinTiledTextureRegions();
		mCutCakes = mResourceManager.getCutPumpkinList();

		mScene = new Scene();
		// The file name is the stored id plus ".jpg", e.g. id 3 loads "3.jpg".
		ITextureRegion background = mResourceManager.getRegion(800, 480, mResourceManager.getGamePrefrence().getBackgroundId() + ".jpg");
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, background, mVbom)));

		// 20 is the Text's maximum character count; "Score :" takes 7, leaving 13 digits, more
		// than any int needs.
		mScoreText = new Text(10, 10, mResourceManager.getGameFont(), "Score :0", 20, mVbom);
		mScene.attachChild(mScoreText);

		// Lives restart from NUMBER_OF_LIFE on every run. Icons go right to left: i = 0 at x 690,
		// 1 at 650, 2 at 610.
		mLives = NUMBER_OF_LIFE;
		for (int i = 0; i < mLives; i++) {
			Sprite life = new Sprite(690 - i * 40, 10, mResourceManager.getLife(), mVbom);
			mLifeIcons.add(life);
			mScene.attachChild(life);
		}

		Sprite pause = new Sprite(730, 10, mResourceManager.getPauseButtonRegion(), mVbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					showPopup(false);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(pause);
		mScene.attachChild(pause);

		// The scene receives raw touches for swiping; the pause sprite only works because it is
		// registered as a touch area.
		mScene.setOnSceneTouchListener(this);
		mScene.registerUpdateHandler(this);
		return mScene;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mTossTime += pSecondsElapsed;
		if (mTossTime >= TOSS_INTERVAL) {
			mTossTime = 0;
			toss();
		}
		// Iterates over a copy because remove changes mPieces during the loop.
		for (Piece piece : new ArrayList<Piece>(mPieces)) {
			// Simple per-frame integration: at 60 fps speedY gains 10 each frame, so a -450 toss
			// stops after 0.75 s, 168.75 px above its start.
			piece.speedY += GRAVITY * pSecondsElapsed;
			piece.sprite.setPosition(piece.sprite.getX() + piece.speedX * pSecondsElapsed, piece.sprite.getY() + piece.speedY * pSecondsElapsed);
			// Pieces start at y 480 and first move up, so only pieces that are falling and below
			// 480 are dropped.
			if (piece.speedY > 0 && piece.sprite.getY() > 480) {
				remove(piece);
				// Only an uncut cake costs a life; coins, bombs and debris leave freely.
				if (piece.kind == CAKE) {
					loseLife();
				}
			}
		}
	}

	/**
	 * Required by IUpdateHandler; nothing to reset.
	 */
	@Override
	public void reset() {
	}

	// A swipe cuts what it crosses; a touch that does not move cuts nothing.
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only move events cut, and every event is consumed by returning true.
		if (pSceneTouchEvent.isActionMove()) {
			for (Piece piece : new ArrayList<Piece>(mPieces)) {
				// FALLING pieces are skipped so debris and a blown bomb cannot be cut again.
				if (piece.kind != FALLING && piece.sprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					slice(piece);
				}
			}
		}
		return true;
	}

	// one cake in ten is a bomb and one a coin
	private void toss() {
		// x runs 100 to 699, speedX -60 to 59, speedY -450 to -649 (an apex of about 169 to 351 px
		// above the start).
		float x = 100 + mRandom.nextInt(600);
		float speedX = mRandom.nextInt(120) - 60;
		float speedY = -450 - mRandom.nextInt(200);
		// A chance of 0 gives a bomb and 1 a coin, 10% each; 2 to 9 give a cake.
		int chance = mRandom.nextInt(10);
		if (chance == 0) {
			// AnimatedSprite needs a tiled region; slice later casts this sprite back to
			// AnimatedSprite to play the blast.
			add(BOMB, new AnimatedSprite(x, 480, (TiledTextureRegion) mResourceManager.getBombTilledTextureRegion(), mVbom), speedX, speedY);
		} else if (chance == 1) {
			add(COIN, new Sprite(x, 480, mResourceManager.getCoinRegion(), mVbom), speedX, speedY);
		} else {
			int cake = mRandom.nextInt(mCakeRegions.size());
			add(CAKE, new Sprite(x, 480, mCakeRegions.get(cake), mVbom), speedX, speedY).cut = mCutCakes.get(cake);
		}
	}

	private void slice(Piece piece) {
		// The position is read before remove so the debris starts where the cake was.
		float x = piece.sprite.getX();
		float y = piece.sprite.getY();
		switch (piece.kind) {
			case CAKE:
				remove(piece);
				ITextureRegion[] splashes = { mResourceManager.getBloodEffectRegion1(), mResourceManager.getBloodEffectRegion2(),
						mResourceManager.getBloodEffectRegion3(), mResourceManager.getBloodEffectRegion4() };
				// The splash starts at rest and just drops under gravity.
				add(FALLING, new Sprite(x, y, splashes[mRandom.nextInt(4)], mVbom), 0, 0);
				// The halves move apart at 80 px/s each way and keep the cake's vertical speed;
				// part2 starts one part1 width to the right.
				add(FALLING, new Sprite(x, y, piece.cut.part1, mVbom), -80, piece.speedY);
				add(FALLING, new Sprite(x + piece.cut.part1.getWidth(), y, piece.cut.part2, mVbom), 80, piece.speedY);
				play(mResourceManager.getCutSoundList());
				// Pre-increment, so the text shows the new score.
				mScoreText.setText("Score :" + ++mScore);
				break;
			case COIN:
				remove(piece);
				if (IS_SOUND_ENABLE) {
					mResourceManager.getCoinSound().play();
				}
				// This is the shared coin stock, not a per-run count.
				NUMBER_OF_COIN++;
				break;
			case BOMB:
				// the bomb blows up and falls on as its blast
				piece.kind = FALLING;
				((AnimatedSprite) piece.sprite).animate(100, false);
				play(mResourceManager.getBombSoundList());
				loseLife();
				break;
		}
	}

	/**
	 * Returns the piece so toss can attach the cut halves.
	 */
	private Piece add(int kind, Sprite sprite, float speedX, float speedY) {
		Piece piece = new Piece();
		piece.kind = kind;
		piece.sprite = sprite;
		piece.speedX = speedX;
		piece.speedY = speedY;
		mPieces.add(piece);
		mScene.attachChild(sprite);
		return piece;
	}

	private void remove(Piece piece) {
		mPieces.remove(piece);
		mScene.detachChild(piece.sprite);
	}

	// plays one of the sounds at random; a list can be empty when no file loaded
	private void play(List<Sound> sounds) {
		// The empty check also avoids nextInt(0), which throws IllegalArgumentException.
		if (IS_SOUND_ENABLE && !sounds.isEmpty()) {
			sounds.get(mRandom.nextInt(sounds.size())).play();
		}
	}

	// At the last life the score is saved and the game over popup shows it.
	private void loseLife() {
		// The guard keeps mLives from going negative and the score from being saved or the popup
		// opened twice.
		if (mLives > 0) {
			// Removes the icon added last, the leftmost one.
			mScene.detachChild(mLifeIcons.remove(--mLives));
			if (mLives == 0) {
				mResourceManager.getDbOperation().insertScore(mScore);
				showPopup(true);
			}
		}
	}

	/**
	 * The pause popup, or at game over the score popup. Shown as a child scene that takes every
	 * update and touch, so the game under it stops. Play resumes, or after game over starts a new
	 * game; menu goes home.
	 */
	private void showPopup(final boolean gameOver) {
		final Scene popup = new Scene();
		popup.setBackgroundEnabled(false);
		popup.attachChild(new Sprite(200, 90, mResourceManager.getDialogRegion(), mVbom));
		if (gameOver) {
			popup.attachChild(new Text(300, 130, mResourceManager.getFinishFont(), "Score :" + mScore, new TextOptions(HorizontalAlign.CENTER), mVbom));
		} else {
			popup.attachChild(new Text(340, 130, mResourceManager.getDialogFont(), "Paused", new TextOptions(HorizontalAlign.CENTER), mVbom));
		}
		final Sprite play = new Sprite(220, 230, mResourceManager.getPlayButtonRegion(), mVbom);
		final Sprite menu = new Sprite(320, 230, mResourceManager.getMenuButtonRegion(), mVbom);
		// The cross is always created but attached only when paused.
		final Sprite cross = new Sprite(550, 100, mResourceManager.getCrossDialogRegion(), mVbom);
		// tile 0 on, tile 1 muted
		final TiledSprite sound = new TiledSprite(420, 230, mResourceManager.getSoundTilledTextureRegion(), mVbom);
		final TiledSprite music = new TiledSprite(510, 230, mResourceManager.getMusicTilledTextureRegion(), mVbom);
		sound.setCurrentTileIndex(IS_SOUND_ENABLE ? 0 : 1);
		music.setCurrentTileIndex(IS_MUSIC_ENABLE ? 0 : 1);
		popup.attachChild(play);
		popup.attachChild(menu);
		if (!gameOver) {
			popup.attachChild(cross);
			popup.attachChild(sound);
			popup.attachChild(music);
		}

		popup.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only down events act; other events are still consumed.
				if (!pSceneTouchEvent.isActionDown()) {
					return true;
				}
				float x = pSceneTouchEvent.getX();
				float y = pSceneTouchEvent.getY();
				if (play.contains(x, y)) {
					if (gameOver) {
						// A fresh GameScene replaces the whole scene, so lives, score and pieces
						// start over.
						mResourceManager.getGameActivity().getEngine().setScene(new GameScene(mResourceManager).getScene());
					} else {
						// Clearing the child scene lets the parent's updates and touches run
						// again.
						mScene.clearChildScene();
					}
				} else if (menu.contains(x, y)) {
					mResourceManager.getGameActivity().getEngine().setScene(new HomeScreenScene(mResourceManager).getScene());
				} else if (gameOver) {
					return true;
				} else if (cross.contains(x, y)) {
					mScene.clearChildScene();
				} else if (sound.contains(x, y)) {
					// Flips the flag that play and the coin sound read.
					IS_SOUND_ENABLE = !IS_SOUND_ENABLE;
					sound.setCurrentTileIndex(IS_SOUND_ENABLE ? 0 : 1);
				} else if (music.contains(x, y)) {
					IS_MUSIC_ENABLE = !IS_MUSIC_ENABLE;
					music.setCurrentTileIndex(IS_MUSIC_ENABLE ? 0 : 1);
					if (IS_MUSIC_ENABLE) {
						mResourceManager.playMusic();
					} else {
						mResourceManager.pauseMusic();
					}
				}
				return true;
			}
		});
		// modalDraw false keeps the game drawn under the popup; modalUpdate and modalTouch true
		// stop its updates and input.
		mScene.setChildScene(popup, false, true, true);
	}
}
