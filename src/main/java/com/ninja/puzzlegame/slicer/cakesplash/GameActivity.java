/*
 * BaseGameActivity that configures an 800x480 landscape engine, creates the ResourceManager, shows
 * a splash and switches to the home menu after one second. Its Engine subclass mirrors each
 * setScene call onto the Android view tree, adding or removing the gallery view. The screen tag
 * kept by the preferences manager decides both the back key's action and whether music resumes.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrilin.game.core.view.dialogs.CustomDialogExit;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.scene.HomeScreenScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Launcher activity: shows a splash, then loads the rest of the resources and opens the home menu.
 */
public class GameActivity extends BaseGameActivity {
	/**
	 * All scenes place their sprites in this 800x480 space; RatioResolutionPolicy scales it to the
	 * screen while keeping its aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private ResourceManager mResourceManager;
	// the gallery's Android view while it is shown over the engine
	private View mGalleryView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	/**
	 * The gallery's view shows over the engine exactly while a scene holding a GalleryView
	 * (ViewScene's) is set.
	 */
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions) {

			@Override
			public void setScene(final Scene pScene) {
				// The engine scene changes first; view changes are posted to the UI thread, since
				// Android views may only be touched there.
				super.setScene(pScene);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Any previous gallery view is removed first, so switching scenes never
						// stacks two overlays.
						if (mGalleryView != null) {
							((ViewGroup) mGalleryView.getParent()).removeView(mGalleryView);
							mGalleryView = null;
						}
						if (pScene.getUserData() instanceof GalleryView) {
							mGalleryView = ((GalleryView) pScene.getUserData()).getView();
							// Fills the window above the engine's surface.
							addContentView(mGalleryView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						}
					}
				});
			}
		};
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Created before onCreateScene, which needs its splash font.
		mResourceManager = new ResourceManager(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		Scene splash = new Scene();
		splash.attachChild(new Text(270, 210, mResourceManager.getSplashScreenFont(), "Cake Splash", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager()));
		// A non-repeating 1 s timer, so the rest of the resources load and the home menu opens
		// exactly once.
		splash.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mResourceManager.loadOtherGraphicalSpites();
				mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
				// Music starts only after loadOtherGraphicalSpites has prepared it.
				mResourceManager.playMusic();
			}
		}));
		pOnCreateSceneCallback.onCreateSceneFinished(splash);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Nothing to populate; the splash is complete.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// The music is prepared only when the splash (tag 0) loads the rest, which then plays it.
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Tag 0 means the splash is still up and music is not yet prepared.
		if (mResourceManager.getGamePrefrence().getTag() != 0) {
			mResourceManager.playMusic();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		mResourceManager.pauseMusic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mResourceManager.stopMusic();
	}

	/**
	 * Back in the gallery steps back; on the home menu (tag 1) it asks to exit; elsewhere it goes
	 * home. During the splash (tag 0) it closes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int tag = mResourceManager.getGamePrefrence().getTag();
		// Other keys, and back during the splash, take the default path, which for back closes the
		// activity.
		if (keyCode != KeyEvent.KEYCODE_BACK || tag == 0) {
			return super.onKeyDown(keyCode, event);
		}
		// The gallery check comes before the tag check, so back inside the gallery is handled
		// there whatever the tag.
		Object gallery = mEngine.getScene().getUserData();
		if (gallery instanceof GalleryView) {
			((GalleryView) gallery).handleback();
		} else if (tag == 1) {
			new CustomDialogExit(mResourceManager).show();
		} else {
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
		}
		// Back is always consumed once past the splash.
		return true;
	}
}
