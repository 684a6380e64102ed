/*
 * Mutable static globals with no synchronization, read and written by the game, the preferences
 * manager and the tests.
 */
package come.halloween.game.utils;

/**
 * The player's settings and stock, shared by every screen. An IS_BG_..._UNLOCK flag of 1 marks
 * that location as unlocked.
 */
public class GameUtils {
	public static boolean IS_SOUND_ENABLE = true;
	public static boolean IS_MUSIC_ENABLE = true;
	/**
	 * Raised by collecting coins in GameScene.
	 */
	public static int NUMBER_OF_COIN = 0;
	public static int NUMBER_OF_BOMB = 0;
	// lives in every run
	public static int NUMBER_OF_LIFE = 3;
	public static int IS_BG_ONE_UNLOCK = 0;
	public static int IS_BG_TWO_UNLOCK = 0;
	public static int IS_BG_THREE_UNLOCK = 0;
	public static int IS_BG_FOUR_UNLOCK = 0;
}
