/*
 * Builds the home menu scene: a background sprite plus three touchable text buttons, Play, Quick
 * Play and Score, all drawn in the resource manager's home screen font. A press plays the game
 * sound when the inherited IS_SOUND_ENABLE flag is set and builds the target scene at once. It
 * then runs a short grow-and-shrink pulse on the button, and only when that pulse ends does the
 * engine switch to the built scene. Every step reads from the one ResourceManager passed to the
 * constructor.
 */
package com.cyrilin.game.engine.scene;

import android.util.Log;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class HomeScreenScene extends GameUtils {

	private ResourceManager mResourceManager;

	public HomeScreenScene(ResourceManager pResourceManager) {
		this.mResourceManager = pResourceManager;
	}

	public Scene getScene() {

		// Sets the preference tag to 1 each time this scene is requested, before any child is
		// built.
		mResourceManager.getGamePrefrence().setTag(1);

		Scene mScene = new Scene();
		mScene.setBackground(getSpriteBackgroud());

		attachPlayButton(mScene);
		attachScoreButton(mScene);
		attachQuickPlay(mScene);

		return mScene;
	}

	private void attachPlayButton(Scene pScene) {

		Font mFont = mResourceManager.getHomeScreenFont();
		Text mTxt_Play_Button = new Text(385, 200, mFont, "Play", new TextOptions(HorizontalAlign.CENTER), mResourceManager.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the down action is handled and consumed; move and up events return false
				// and pass through.
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					// The target scene is built now, during the touch, not after the pulse; the
					// pulse only hands it to the engine once it ends.
					this.registerEntityModifier(getClickedEffect(new ViewScene(mResourceManager).getScene(9)));
					return true;
				}
				return false;
			}
		};
		// Registering the touch area is what lets onAreaTouched fire, while attaching the child
		// only makes the text drawn.
		pScene.registerTouchArea(mTxt_Play_Button);
		pScene.attachChild(mTxt_Play_Button);
	}

	private void attachScoreButton(Scene pScene) {

		Font mFont = mResourceManager.getHomeScreenFont();

		Text mTxt_Score_Button = new Text(362, 320, mFont, "Score", new TextOptions(HorizontalAlign.CENTER), mResourceManager.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					// If building the score scene throws, the error is logged and no pulse runs,
					// so the home screen stays, yet the touch is still consumed.
					try {
						this.registerEntityModifier(getClickedEffect(new ScoreScene(mResourceManager).getScene(11)));
					} catch (Exception ex) {
						Log.e("Exception on score", " " + ex.getMessage());
					}
					return true;
				}
				return false;
			}
		};

		pScene.registerTouchArea(mTxt_Score_Button);
		pScene.attachChild(mTxt_Score_Button);

	}

	private void attachQuickPlay(Scene pScene) {

		Font mFont = mResourceManager.getHomeScreenFont();

		Text mTxt_Quick_Play_Button = new Text(350, 260, mFont, "Quick Play", new TextOptions(HorizontalAlign.CENTER), mResourceManager.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					this.registerEntityModifier(getClickedEffect(new GameScene(mResourceManager).getScene()));
					return true;
				}
				return false;
			}

		};

		pScene.registerTouchArea(mTxt_Quick_Play_Button);
		pScene.attachChild(mTxt_Quick_Play_Button);
	}

	/**
	 * Two chained 0.1 second scales, 1 to 1.4 and then 1.4 back to 1, so the switch comes about
	 * 0.2 seconds after the press.
	 */
	private ScaleModifier getClickedEffect(final Scene pScene) {

		return new ScaleModifier(0.1f, 1, 1.4f) {

			@Override
			protected void onModifierFinished(IEntity pItem) {

				pItem.registerEntityModifier(new ScaleModifier(0.1f, 1.4f, 1) {

					@Override
					protected void onModifierFinished(IEntity pItem) {
						// With a null target the button still pulses, but the current scene stays
						// in place.
						if (pScene != null) {
							mResourceManager.getGameActivity().getEngine().setScene(pScene);
						}
					}

				});

			}
		};
	}

	private SpriteBackground getSpriteBackgroud() {
		// The sprite sits at the origin and uses the shared background region.
		return new SpriteBackground(new Sprite(0, 0, mResourceManager.getBackgroundRegion(), mResourceManager.getVertexBufferObjectManager()));
	}
}
