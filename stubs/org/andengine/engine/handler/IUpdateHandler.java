// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
