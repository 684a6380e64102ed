/*
 * Builds a new scene on each call that shows the best score from the database and offers a
 * touchable Back text. The score is read once, when the scene is built, so it does not refresh
 * while the scene is shown. pTag is stored as the current screen tag, which GameActivity's back
 * key reads.
 */
package com.cyrilin.game.engine.scene;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * The best score over the menu background, with a Back text to the home menu.
 */
public class ScoreScene {

	private ResourceManager mResourceManager;

	public ScoreScene(ResourceManager pResourceManager) {
		this.mResourceManager = pResourceManager;
	}

	public Scene getScene(int pTag) {

		mResourceManager.getGamePrefrence().setTag(pTag);

		Scene mScene = new Scene();
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mResourceManager.getBackgroundRegion(), mResourceManager.getVertexBufferObjectManager())));

		Font mFont = mResourceManager.getHomeScreenFont();
		// With no saved games this shows "Best Score :0".
		mScene.attachChild(new Text(300, 200, mFont, "Best Score :" + mResourceManager.getDbOperation().getScore(), new TextOptions(HorizontalAlign.CENTER), mResourceManager.getVertexBufferObjectManager()));

		// The override only fires because the text is registered as a touch area below.
		Text mTxt_Back_Button = new Text(370, 320, mFont, "Back", new TextOptions(HorizontalAlign.CENTER), mResourceManager.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a down event navigates; other events return false and are not consumed.
				if (pSceneTouchEvent.isActionDown()) {
					mResourceManager.getGameActivity().getEngine().setScene(new HomeScreenScene(mResourceManager).getScene());
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(mTxt_Back_Button);
		mScene.attachChild(mTxt_Back_Button);
		return mScene;
	}
}
