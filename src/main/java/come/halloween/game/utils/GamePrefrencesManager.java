/*
 * Keeps the unlocked locations and the chosen background in private SharedPreferences named
 * "game_prefrences". The constructor copies the four unlock flags into the GameUtils statics.
 * unlockBg changes only the stored preference, not the static. The screen tag lives only in memory
 * and starts at 0, which GameActivity treats as the splash.
 */
package come.halloween.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Keeps the unlocked locations and the chosen background in the preferences, and the tag of the
 * screen shown (1 home, 2 game, 9 locations, 10 items, 11 scores).
 */
public class GamePrefrencesManager {
	private SharedPreferences mPrefrences;
	private int mTag;

	/**
	 * Restores the unlocked locations into GameUtils. The scores stay in the database, so
	 * dbOperation is not needed here.
	 */
	public GamePrefrencesManager(BaseGameActivity activity, DatabaseOperations dbOperation) {
		mPrefrences = activity.getSharedPreferences("game_prefrences", Context.MODE_PRIVATE);
		GameUtils.IS_BG_ONE_UNLOCK = mPrefrences.getInt("bg_1", 0);
		GameUtils.IS_BG_TWO_UNLOCK = mPrefrences.getInt("bg_2", 0);
		GameUtils.IS_BG_THREE_UNLOCK = mPrefrences.getInt("bg_3", 0);
		GameUtils.IS_BG_FOUR_UNLOCK = mPrefrences.getInt("bg_4", 0);
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public int getTag() {
		return mTag;
	}

	public void unlockBg(int position) {
		// Position 2 writes "bg_2", the key the constructor reads; apply saves asynchronously.
		mPrefrences.edit().putInt("bg_" + position, 1).apply();
	}

	public void setBackgroundId(int id) {
		mPrefrences.edit().putInt("background_id", id).apply();
	}

	// 0 until a location was chosen
	public int getBackgroundId() {
		return mPrefrences.getInt("background_id", 0);
	}
}
