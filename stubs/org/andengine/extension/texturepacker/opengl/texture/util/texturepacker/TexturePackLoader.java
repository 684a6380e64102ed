// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// reads a pack: <texture width height> with <texture_region id x y width height> entries
public class TexturePackLoader {
	private final TextureManager mTextureManager;

	public TexturePackLoader(TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws TexturePackParseException {
		try {
			InputStream in = pAssetManager.open(pAssetPath);
			Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			in.close();
			// The atlas is sized from the pack but gets no image, and region rotation or trimming
			// is not read; AndEngine's loader also loads the pack's bitmap into the texture.
			ITexture atlas = new BitmapTextureAtlas(mTextureManager, number(texture, "width"), number(texture, "height"));
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = texture.getElementsByTagName("texture_region");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(atlas, number(region, "x"), number(region, "y"),
						number(region, "width"), number(region, "height"), number(region, "id")));
			}
			return new TexturePack(atlas, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int number(Element pElement, String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
