// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
