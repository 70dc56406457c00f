/*
 * Owns the wallpaper's textures and fonts. load blocks until two texture atlases are loaded
 * through an AssetManager, then generates three digit fonts from a TrueType file. The region and
 * size getters look things up in those atlases, so they need load to have run first, because
 * AssetManager.get throws for atlases that are not loaded. dispose frees the font textures and the
 * manager.
 */
package net.midalor.ubuntulwp.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.telleria.Kiwano3dFramework.KiwanoUtils.DisposableResource;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;

public class Assets implements DisposableResource {


	AssetManager assetManager = new AssetManager();

	BitmapFont smallFont, mediumFont, largeFont;

	public BitmapFont getLargeFont() {
		return largeFont;
	}

	public BitmapFont getMediumFont() {
		return mediumFont;
	}

	public BitmapFont getSmallFont() {
		return smallFont;
	}

	/**
	 * The StringPair's name is the atlas path and its value is the region name.
	 */
	public TextureRegion getRegion(StringPair p) {
		return getRegion(p.getName(), p.getValue());
	}

	public TextureRegion getRegion(String atlasPath, String regionName) {
		TextureAtlas tex = assetManager.get(atlasPath, TextureAtlas.class);
		// findRegion returns null when the atlas has no region of that name.
		return tex.findRegion(regionName);
	}

	public float getRegionWidth(String atlasPath, String regionName) {
		TextureRegion tex = getRegion(atlasPath, regionName);
		return tex.getRegionWidth();
	}

	public float getRegionHeight(String atlasPath, String regionName) {
		TextureRegion tex = getRegion(atlasPath, regionName);
		return tex.getRegionHeight();
	}

	/**
	 * The height is scaled by the same ratio as the width. A 200x100 region fitted to width 50
	 * gives scale 0.25 and height 25.
	 */
	public float getScaledHeight(String atlasPath, String regionName, float scaleWidth) {
		float regionWidth = getRegionWidth(atlasPath, regionName);
		float regionHeight = getRegionHeight(atlasPath, regionName);
		float scale = scaleWidth / regionWidth;
		return scale * regionHeight;
	}

	public float getScaledHeight(StringPair p, float sw) {
		return getScaledHeight(p.getName(), p.getValue(), sw);
	}



	/**
	 * Loads the texture atlases and generates the digit fonts.
	 */
	public void load() {
		// The isLoaded checks keep repeated calls from queueing an atlas twice. finishLoading then
		// blocks until the queue is done.
		if (!assetManager.isLoaded("data/circles.pack"))
			assetManager.load("data/circles.pack", TextureAtlas.class);
		if(!assetManager.isLoaded("data/background.pack"))
			assetManager.load("data/background.pack",TextureAtlas.class);
		assetManager.finishLoading();

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/UbuntuMono-B.ttf"));

		// Each font is generated only once. The character strings limit the glyphs to digits plus
		// percent at size 80, or digits plus colon and dot at sizes 69 and 33.
		if(largeFont == null){
			largeFont = generator.generateFont(80, "0987654321%", false);
			// Linear filtering smooths the glyph texture when it is drawn scaled.
			largeFont.getRegion()
					.getTexture()
					.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		if(mediumFont == null){
			mediumFont = generator.generateFont(69, "0987654321:.", false);
			mediumFont
					.getRegion().getTexture()
					.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		if(smallFont == null){
			smallFont = generator.generateFont(33, "0987654321:.", false);
			smallFont
					.getRegion().getTexture()
					.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		// The generator is needed only to build the fonts, so it is freed right after.
		generator.dispose();
	}

	@Override
	public void dispose() {
		Logger.log(this, "DISPOSE Menu Assets");
		disposeFont(smallFont);
		disposeFont(mediumFont);
		disposeFont(largeFont);
		if(assetManager != null)
			assetManager.dispose();
	}

	/**
	 * Frees the texture behind the font's region. Fonts that were never generated are skipped.
	 */
	private void disposeFont(BitmapFont font) {
		if(font != null){
			Texture fontTexture = font.getRegion().getTexture();
			if(fontTexture != null)
				fontTexture.dispose();
		}
	}

}
