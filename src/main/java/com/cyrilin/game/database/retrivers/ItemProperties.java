/*
 * Mutable value holder for one shop item; callers read and change its public fields directly, and
 * the constructor only copies its four arguments.
 */
package com.cyrilin.game.database.retrivers;

/**
 * A shop item: how many the player has, its price, its drawable and its name.
 */
public class ItemProperties {
	public int number_of_item;
	public int price_of_item;
	public int resource_id;
	public String name_of_item;

	public ItemProperties(int number_of_item, int price_of_item, int resource_id, String name_of_item) {
		this.number_of_item = number_of_item;
		this.price_of_item = price_of_item;
		this.resource_id = resource_id;
		this.name_of_item = name_of_item;
	}
}
