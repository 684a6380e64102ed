// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	// opening the asset checks that it is there; throws IOException when it is missing
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		// pSoundManager goes unused here; AndEngine loads the sound into its pool.
		return new Sound();
	}
}
