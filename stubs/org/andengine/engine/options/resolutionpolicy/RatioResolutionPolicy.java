// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both sizes are ignored here; AndEngine keeps their ratio.
	 */
	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
	}
}
