// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.audio.sound;

public class Sound {
	// plays nothing audible
	public void play() {
	}
}
