// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		// Keeps only the camera; AndEngine keeps every argument.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
