/*
 * Loads the game's textures, sounds, music and fonts, and hands them out through one object built
 * around the activity. The constructor prepares the database operations, the preferences manager,
 * the typeface, the menu background and the splash font, so the splash screen can use them at
 * once. loadOtherGraphicalSpites must run before any getter that reads the texture pack library,
 * the sound lists, the other fonts or the life region, because those fields stay null until then.
 * Region getters build their results from texture pack ids. Music runs through a single
 * MediaPlayer that initialiseMusic prepares and that play, pause and stop drive according to its
 * playing state.
 */
package com.cyrilin.game.engine.resource.manager;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import come.halloween.game.utils.GamePrefrencesManager;
import come.halloween.game.utils.GameUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class ResourceManager {
	// texture pack region ids
	public static final int BLAST_A_ID = 0;
	/**
	 * Each value is passed to the pack library's get, so it must equal the id the pack assigns
	 * that region. The cake ids are not in name order: CAKE_1_ID is 8, CAKE_10_ID to CAKE_15_ID
	 * take 9 to 14, and CAKE_2_ID onward resume at 15.
	 */
	public static final int BLAST_B_ID = 1;
	public static final int BLAST_C_ID = 2;
	public static final int BLOOD__1__ID = 3;
	public static final int BLOOD__2__ID = 4;
	public static final int BLOOD__3__ID = 5;
	public static final int BLOOD__4__ID = 6;
	public static final int BOOM_ID = 7;
	public static final int CAKE_10_ID = 9;
	public static final int CAKE_11_ID = 10;
	public static final int CAKE_12_ID = 11;
	public static final int CAKE_13_ID = 12;
	public static final int CAKE_14_ID = 13;
	public static final int CAKE_15_ID = 14;
	public static final int CAKE_1_ID = 8;
	public static final int CAKE_2_ID = 15;
	public static final int CAKE_3_ID = 16;
	public static final int CAKE_4_ID = 17;
	public static final int CAKE_5_ID = 18;
	public static final int CAKE_6_ID = 19;
	public static final int CAKE_7_ID = 20;
	public static final int CAKE_8_ID = 21;
	public static final int CAKE_9_ID = 22;
	public static final int COIN_ID = 23;
	public static final int MENU_ID = 24;
	public static final int MUSIC_ID = 25;
	public static final int MUSIC_NUTE_ID = 26;
	public static final int PAUSE_ID = 27;
	public static final int PLAY_ID = 28;
	public static final int POPUP_BG_ID = 29;
	public static final int SOUND_ID = 30;
	public static final int SOUND_MUTE_ID = 31;
	public static final int X_IXON_ID = 32;

	/**
	 * Created when the field is initialised, so initialiseMusic has a player to configure; it
	 * replaces this instance only if it is already playing.
	 */
	private MediaPlayer mMediaPlayer = new MediaPlayer();
	/**
	 * Stays null until loadOtherGraphicalSpites has parsed allgraphics.xml, so every pack-based
	 * getter depends on that call.
	 */
	private TexturePackTextureRegionLibrary mResourceFileLib;
	private TexturePack mResourcePack;
	private List<Sound> mCutSoundList;
	private List<Sound> mBombSoundList;
	private Sound mGameSound;
	private Sound mUnlocked;
	private Sound mCoinCollect;
	private GamePrefrencesManager mGamePrefrencesManager;
	private Typeface mStyleFace;
	private DatabaseOperations dbOperation;

	private Font mHomeScreenFonts;
	private Font mFinishScreenFonts;
	private Font mGameScreenFonts;
	private Font mDialogScreenFonts;
	private BaseGameActivity mBaseGameActivity;
	private ITextureRegion mBackgroundRegion;
	private ITextureRegion mLifeRegion;
	// splash
	private Font mSplashScreenFonts;

	public ResourceManager(BaseGameActivity baseActivity) {
		mBaseGameActivity = baseActivity;
		// Must come before the preferences manager is built, because that constructor receives
		// dbOperation and would otherwise get null.
		setDbOperation(new DatabaseOperations(mBaseGameActivity));
		mStyleFace = Typeface.createFromAsset(baseActivity.getAssets(),
				"fonts/zincboom.ttf");
		mGamePrefrencesManager = new GamePrefrencesManager(mBaseGameActivity,
				dbOperation);
		// The asset base path is global to the factory, so it is set before getRegion in order for
		// menu.jpg to resolve as game/menu.jpg.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		mBackgroundRegion = getRegion(800, 480, "menu.jpg");
		// getFont sets its own font base path, so this works independently of the texture path set
		// above.
		mSplashScreenFonts = getFont(40, Color.parseColor("#582b20"));
	}

	public Font getSplashScreenFont() {
		return mSplashScreenFonts;
	}

	// UI
	public ITextureRegion getBackgroundRegion() {
		return mBackgroundRegion;
	}

	public Typeface getStyleFace() {
		return mStyleFace;
	}

	/**
	 * Builds an atlas exactly the given size, places the image at its top-left corner and loads
	 * the atlas right away. Each call makes a new atlas, so nothing is shared between images.
	 */
	public ITextureRegion getRegion(int img_width, int img_height, String img) {

		BitmapTextureAtlas bta = new BitmapTextureAtlas(
				mBaseGameActivity.getTextureManager(), img_width, img_height);

		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bta, mBaseGameActivity, img, 0, 0);

		bta.load();
		return itr;
	}

	// bomb blast animation
	public ITextureRegion getBombTilledTextureRegion() {
		// Frame order is boom first, then blasts A, B and C, so tile index 0 of the result is the
		// boom region.
		TexturePackerTextureRegion[] list = new TexturePackerTextureRegion[4];
		list[0] = mResourceFileLib.get(BOOM_ID);
		list[1] = mResourceFileLib.get(BLAST_A_ID);
		list[2] = mResourceFileLib.get(BLAST_B_ID);
		list[3] = mResourceFileLib.get(BLAST_C_ID);
		return new TiledTextureRegion(mResourcePack.getTexture(), list);
	}

	public TiledTextureRegion getSoundTilledTextureRegion() {
		// Tile 0 is SOUND_ID and tile 1 is SOUND_MUTE_ID; callers switch between them by tile
		// index.
		TexturePackerTextureRegion[] list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(SOUND_ID);
		list[1] = mResourceFileLib.get(SOUND_MUTE_ID);
		return new TiledTextureRegion(mResourcePack.getTexture(), list);
	}

	public TiledTextureRegion getMusicTilledTextureRegion() {
		// Tile 0 is MUSIC_ID and tile 1 is MUSIC_NUTE_ID, in the same order as the sound toggle.
		TexturePackerTextureRegion[] list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(MUSIC_ID);
		list[1] = mResourceFileLib.get(MUSIC_NUTE_ID);
		return new TiledTextureRegion(mResourcePack.getTexture(), list);
	}

	public ITextureRegion getCoinRegion() {
		return mResourceFileLib.get(COIN_ID);
	}

	public ITextureRegion getDialogRegion() {
		return mResourceFileLib.get(POPUP_BG_ID);
	}

	public ITextureRegion getCrossDialogRegion() {
		return mResourceFileLib.get(X_IXON_ID);
	}

	public ITextureRegion getPauseButtonRegion() {
		return mResourceFileLib.get(PAUSE_ID);
	}

	public ITextureRegion getPlayButtonRegion() {
		return mResourceFileLib.get(PLAY_ID);
	}

	public ITextureRegion getMenuButtonRegion() {
		return mResourceFileLib.get(MENU_ID);
	}

	public ITextureRegion getBloodEffectRegion1() {
		return mResourceFileLib.get(BLOOD__1__ID);
	}

	public ITextureRegion getBloodEffectRegion2() {
		return mResourceFileLib.get(BLOOD__2__ID);
	}

	public ITextureRegion getBloodEffectRegion3() {
		return mResourceFileLib.get(BLOOD__3__ID);
	}

	public ITextureRegion getBloodEffectRegion4() {
		return mResourceFileLib.get(BLOOD__4__ID);
	}

	public void loadOtherGraphicalSpites() {
		TexturePackLoader texturePackLoader = new TexturePackLoader(
				mBaseGameActivity.getTextureManager());
		// A parse failure is only printed and not rethrown, so the method carries on.
		try {
			mResourcePack = texturePackLoader.loadFromAsset(
					mBaseGameActivity.getAssets(), "allgraphics.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		mResourceFileLib = mResourcePack.getTexturePackTextureRegionLibrary();
		mResourcePack.loadTexture();
		mCutSoundList = new ArrayList<Sound>();
		mBombSoundList = new ArrayList<Sound>();
		// With this base path the loop below loads mfx/cut0.ogg through mfx/cut5.ogg.
		SoundFactory.setAssetBasePath("mfx/");
		for (int i = 0; i < 6; i++) {
			Sound mSound = getSound("cut" + i + ".ogg");
			// Files that fail to load are skipped, so the list can hold fewer than six sounds and
			// its indices can shift. For example, if cut2 fails, the list has five entries and
			// cut3 sits at index 2.
			if (null != mSound) {
				mCutSoundList.add(mSound);
			}
		}
		// Loads mfx/bomb0.ogg to mfx/bomb3.ogg under the same skip rule, giving at most four
		// sounds.
		for (int i = 0; i < 4; i++) {
			Sound mSound = getSound("bomb" + i + ".ogg");
			if (null != mSound) {
				mBombSoundList.add(mSound);
			}
		}

		// These three are not null-checked, so each can be null if its file fails to load.
		mGameSound = getSound("game1.ogg");
		mCoinCollect = getSound("coin.ogg");
		mUnlocked = getSound("unllocked.ogg");
		// initialiseMusic opens mfx/music.ogg directly through the asset manager and does not use
		// the SoundFactory base path.
		initialiseMusic();
		loadFonts();
		// The texture base path is set again so that life.png resolves under game/ whatever value
		// it was left with.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		mLifeRegion = getRegion(800, 480, "life.png");
	}

	public ITextureRegion getLife() {
		return mLifeRegion;
	}

	public Sound getGameSound() {
		return mGameSound;
	}

	public Sound getCoinSound() {
		return mCoinCollect;
	}

	public Sound getUnLockedSound() {
		return mUnlocked;
	}

	public List<Sound> getCutSoundList() {
		return mCutSoundList;
	}

	public List<Sound> getBombSoundList() {
		return mBombSoundList;
	}

	// returns null when the sound asset cannot be loaded
	private Sound getSound(String name) {
		Sound sound = null;
		try {
			sound = SoundFactory.createSoundFromAsset(mBaseGameActivity
					.getEngine().getSoundManager(), mBaseGameActivity, name);
		} catch (final IOException e) {
		}
		return sound;
	}

	public ArrayList<TiledTextureRegion> getPumpkinTiledTextureRegions() {
		// Returns a new list and new regions on each call. It holds five entries built from
		// CAKE_1, 4, 7, 10 and 13, in that order.
		ArrayList<TiledTextureRegion> mPumpkinTilledRegion = new ArrayList<TiledTextureRegion>();
		TexturePackerTextureRegion[] list = new TexturePackerTextureRegion[2];
		// Both tiles use the same frame, so switching tiles leaves the image unchanged.
		list[0] = mResourceFileLib.get(CAKE_1_ID);
		list[1] = mResourceFileLib.get(CAKE_1_ID);
		mPumpkinTilledRegion.add(new TiledTextureRegion(
				mResourcePack.getTexture(), list));
		list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(CAKE_4_ID);
		list[1] = mResourceFileLib.get(CAKE_4_ID);
		mPumpkinTilledRegion.add(new TiledTextureRegion(
				mResourcePack.getTexture(), list));
		list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(CAKE_7_ID);
		list[1] = mResourceFileLib.get(CAKE_7_ID);
		mPumpkinTilledRegion.add(new TiledTextureRegion(
				mResourcePack.getTexture(), list));
		list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(CAKE_10_ID);
		list[1] = mResourceFileLib.get(CAKE_10_ID);
		mPumpkinTilledRegion.add(new TiledTextureRegion(
				mResourcePack.getTexture(), list));
		list = new TexturePackerTextureRegion[2];
		list[0] = mResourceFileLib.get(CAKE_13_ID);
		list[1] = mResourceFileLib.get(CAKE_13_ID);
		mPumpkinTilledRegion.add(new TiledTextureRegion(
				mResourcePack.getTexture(), list));
		return mPumpkinTilledRegion;
	}

	public ArrayList<CutPumpkin> getCutPumpkinList() {
		// Returns five pairs in the same order as getPumpkinTiledTextureRegions: 2 and 3 sit at
		// index 0 beside CAKE_1, 5 and 6 beside CAKE_4, and so on up to 14 and 15 beside CAKE_13.
		ArrayList<CutPumpkin> mCutPumpkin = new ArrayList<CutPumpkin>();
		CutPumpkin mCutP1 = new CutPumpkin();
		mCutP1.part1 = mResourceFileLib.get(CAKE_2_ID);
		mCutP1.part2 = mResourceFileLib.get(CAKE_3_ID);
		mCutPumpkin.add(mCutP1);

		CutPumpkin mCutP11 = new CutPumpkin();
		mCutP11.part1 = mResourceFileLib.get(CAKE_5_ID);
		mCutP11.part2 = mResourceFileLib.get(CAKE_6_ID);
		mCutPumpkin.add(mCutP11);

		CutPumpkin mCutP12 = new CutPumpkin();
		mCutP12.part1 = mResourceFileLib.get(CAKE_8_ID);
		mCutP12.part2 = mResourceFileLib.get(CAKE_9_ID);
		mCutPumpkin.add(mCutP12);

		CutPumpkin mCutP13 = new CutPumpkin();
		mCutP13.part1 = mResourceFileLib.get(CAKE_11_ID);
		mCutP13.part2 = mResourceFileLib.get(CAKE_12_ID);
		mCutPumpkin.add(mCutP13);

		CutPumpkin mCutP14 = new CutPumpkin();
		mCutP14.part1 = mResourceFileLib.get(CAKE_14_ID);
		mCutP14.part2 = mResourceFileLib.get(CAKE_15_ID);
		mCutPumpkin.add(mCutP14);
		return mCutPumpkin;
	}

	private void loadFonts() {
		// Each call builds its own 1024x1024 atlas, so these four fonts plus the splash font take
		// five such atlases.
		mHomeScreenFonts = getFont(30, Color.parseColor("#582b20"));
		mFinishScreenFonts = getFont(25, Color.parseColor("#FFFFFF"));
		mGameScreenFonts = getFont(18, Color.parseColor("#582b20"));
		mDialogScreenFonts = getFont(20, Color.parseColor("#3ADF00"));
	}

	public Font getHomeScreenFont() {
		return mHomeScreenFonts;
	}

	public Font getFinishFont() {
		return mFinishScreenFonts;
	}

	public Font getGameFont() {
		return mGameScreenFonts;
	}

	public Font getDialogFont() {
		return mDialogScreenFonts;
	}

	public GamePrefrencesManager getGamePrefrence() {
		return mGamePrefrencesManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mBaseGameActivity.getVertexBufferObjectManager();
	}

	public BaseGameActivity getGameActivity() {
		return mBaseGameActivity;
	}

	public void playMusic() {
		// Nothing plays while music is disabled. The player also has to be prepared first, which
		// initialiseMusic does, and stopMusic does again.
		if (GameUtils.IS_MUSIC_ENABLE) {
			// Checking isPlaying first makes a repeated call a no-op instead of restarting the
			// track.
			if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
				mMediaPlayer.start();
				// The volume is reset to full on every start.
				mMediaPlayer.setVolume(1.0f, 1.0f);
			}
		}
	}

	public void pauseMusic() {
		// Pausing keeps the position, so a later start in playMusic resumes from there.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
	}

	public void stopMusic() {
		// A paused player is not playing, so this does nothing in that state and the player stays
		// paused.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
			try {
				// After stop a MediaPlayer must be prepared again before start works, so this
				// prepare lets playMusic start the track from the beginning.
				mMediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void initialiseMusic() {
		try {
			// A playing player is released and replaced; one that is not playing is reused as it
			// is.
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = new MediaPlayer();
			}

			AssetFileDescriptor descriptor = mBaseGameActivity.getAssets()
					.openFd("mfx/music.ogg");
			mMediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			// The descriptor is closed once the player has taken the source.
			descriptor.close();
			mMediaPlayer.prepare();
			// Looping is set once here, so the track repeats until it is paused or stopped.
			mMediaPlayer.setLooping(true);
			mMediaPlayer.setVolume(1.0f, 1.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// creates and loads a font of the given size and color from zincboom.ttf
	private Font getFont(int size, int color) {
		// Sets the font base path on each call so that zincboom.ttf resolves under fonts/.
		FontFactory.setAssetBasePath("fonts/");
		final ITexture droidFontTexture = new BitmapTextureAtlas(
				mBaseGameActivity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		// The true argument turns on antialiasing. The atlas uses bilinear filtering, and the font
		// is loaded before it is returned.
		Font font = FontFactory.createFromAsset(
				mBaseGameActivity.getFontManager(), droidFontTexture,
				mBaseGameActivity.getAssets(), "zincboom.ttf", size, true,
				color);
		font.load();
		return font;
	}

	public DatabaseOperations getDbOperation() {
		return dbOperation;
	}

	/**
	 * The constructor goes through this setter, so dbOperation is set before the preferences
	 * manager reads it.
	 */
	public void setDbOperation(DatabaseOperations dbOperation) {
		this.dbOperation = dbOperation;
	}
}
