// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(Throwable pThrowable) {
		super(pThrowable);
	}
}
