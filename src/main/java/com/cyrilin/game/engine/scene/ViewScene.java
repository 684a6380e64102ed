/*
 * Builds the gallery's engine scene: a menu background, plus a new GalleryView stored as the
 * scene's user data. GameActivity checks that user data to overlay and remove the gallery's
 * Android view and to route the back key.
 */
package com.cyrilin.game.engine.scene;

import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * The gallery's scene. Its user data is the GalleryView, whose Android view the activity shows
 * over the engine while this scene is set.
 */
public class ViewScene {

	private ResourceManager mResourceManager;

	public ViewScene(ResourceManager pResourceManager) {
		this.mResourceManager = pResourceManager;
	}

	public Scene getScene(int pTag) {

		mResourceManager.getGamePrefrence().setTag(pTag);

		Scene mScene = new Scene();
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mResourceManager.getBackgroundRegion(), mResourceManager.getVertexBufferObjectManager())));
		// Each call creates a new GalleryView, so reopening the gallery rebuilds it.
		mScene.setUserData(new GalleryView(mResourceManager));
		return mScene;
	}
}
