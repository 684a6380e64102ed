/*
 * SQLiteOpenHelper over a single-column score table in scores.db, with one row added per finished
 * game. GameScene writes through insertScore, and the best score is read back with MAX.
 */
package com.cyrilin.game.database.retrivers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The scores of finished games, kept in SQLite.
 */
public class DatabaseOperations extends SQLiteOpenHelper {

	public DatabaseOperations(Context context) {
		// Schema version 1; onUpgrade does nothing, so a version bump would keep the old table
		// unchanged.
		super(context, "scores.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE score (score INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertScore(int score) {
		// The score is passed as a bound argument rather than spliced into the SQL text.
		getWritableDatabase().execSQL("INSERT INTO score (score) VALUES (?)", new Object[] { score });
	}

	// the best score, 0 when no game was saved
	public int getScore() {
		// An aggregate with no GROUP BY always returns exactly one row, so moveToFirst succeeds
		// even on an empty table; the NULL it yields then reads as 0 through getInt.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(score) FROM score", null);
		cursor.moveToFirst();
		int score = cursor.getInt(0);
		cursor.close();
		return score;
	}
}
