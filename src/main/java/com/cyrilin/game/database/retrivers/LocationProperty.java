/*
 * Mutable value holder for one background location; the constructor just copies the name, price,
 * unlock flag and picture.
 */
package com.cyrilin.game.database.retrivers;

import android.graphics.Bitmap;

/**
 * A background location: its price, 1 in isUnloked once unlocked, and its picture.
 */
public class LocationProperty {
	public String name;
	public int price;
	public int isUnloked;
	public Bitmap bitmap;

	public LocationProperty(String name, int price, int isUnloked, Bitmap bitmap) {
		this.name = name;
		this.price = price;
		this.isUnloked = isUnloked;
		this.bitmap = bitmap;
	}
}
