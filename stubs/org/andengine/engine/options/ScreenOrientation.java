// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
