/*
 * Fetches regions from the game's texture atlas by enum, raw name or font. init must run once the
 * asset manager in Ref has loaded the atlas; until then gameTextureAtlas is null and every lookup
 * throws.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TexUtils {

    public static TextureAtlas gameTextureAtlas;

    public static void init() {
        gameTextureAtlas = (TextureAtlas) Ref.assetManager.get(Assets.texturesAtlas.getPath(), Assets.texturesAtlas.getType());
    }

    public static TextureRegion getTextureRegion(Regions region) {
        return getTextureRegion(region.getName());
    }

    public static TextureRegion getTextureRegion(String regionName) {
        return gameTextureAtlas.findRegion(regionName);
    }

    public static TextureRegion getTextureRegion(Font font) {
        // Strips path and extension, so fnt/bungee24.fnt looks up bungee24.
        return gameTextureAtlas.findRegion(font.getFontName().replace(".fnt", "").replace("fnt/", ""));
    }
}
