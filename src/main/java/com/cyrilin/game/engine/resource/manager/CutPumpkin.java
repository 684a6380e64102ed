/*
 * Pairs the two regions GameScene draws as a cake's left and right halves.
 */
package com.cyrilin.game.engine.resource.manager;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The two halves of a cut cake.
 */
public class CutPumpkin {
	public ITextureRegion part1;
	public ITextureRegion part2;
}
