// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	/**
	 * The alignment is dropped here, while AndEngine's TextOptions keeps it for laying out text.
	 */
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
