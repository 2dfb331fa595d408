/*
 * Loads two texture atlases of grid tiles, a normal set and a hover set, and exposes their regions
 * through static lists that any class can read. loadGrids looks up 49 regions in each atlas by
 * name, seven colors with seven numbered variants each, and appends them in one fixed color-major
 * order, so the index of a tile is colorIndex * 7 + (number - 1); orange_3, for example, lands at
 * 2 * 7 + 2 = 16. Both lists are filled in the same order, so one index picks a normal tile and
 * its matching hover tile. disposeGrids releases both atlases, after which the regions still in
 * the lists point at disposed textures.
 */
package com.mirator.dinocolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * All state is static and shared. loadGrids must run before the lists are read and before
 * disposeGrids; until then both atlas fields are null, and disposeGrids would throw a
 * NullPointerException. DinoColorGame.create calls loadGrids as its first step, and
 * DinoColorGame.dispose calls disposeGrids.
 */
public class GridAtlases {

	/**
	 * Owns the page textures behind every entry in gridRegions; it stays null until loadGrids
	 * runs.
	 */
	public static TextureAtlas gridAtlas;
	/**
	 * Owns the page textures behind every entry in gridHoverRegions; it is set partway through
	 * loadGrids, after gridRegions is already filled.
	 */
	public static TextureAtlas gridHoverAtlas;

	/**
	 * Created empty when the class loads and never cleared by this class. A second call to
	 * loadGrids appends another 49 entries, giving 98, and the entries from index 49 on belong to
	 * the newer atlas.
	 */
	public static ArrayList<TextureRegion> gridRegions = new ArrayList<TextureRegion>();
	/**
	 * Kept parallel to gridRegions index for index, so callers can swap a tile for its hover look
	 * by reading the same position here.
	 */
	public static ArrayList<TextureRegion> gridHoverRegions = new ArrayList<TextureRegion>();

	// Load grid images and store in respected grid list
	public static void loadGrids () {

		// TextureAtlas reads the .atlas description and loads its page images at once, so this
		// line fails immediately if the asset is missing.
		gridAtlas = new TextureAtlas(Gdx.files.internal("grids/dino_grid.atlas"));

		// findRegion returns null for a name the atlas lacks; ArrayList accepts that null, so a
		// missing region only surfaces later, when something tries to draw it.
		TextureAtlas.AtlasRegion pink_1 = gridAtlas.findRegion("pink_1");
		TextureAtlas.AtlasRegion pink_2 = gridAtlas.findRegion("pink_2");
		TextureAtlas.AtlasRegion pink_3 = gridAtlas.findRegion("pink_3");
		TextureAtlas.AtlasRegion pink_4 = gridAtlas.findRegion("pink_4");
		TextureAtlas.AtlasRegion pink_5 = gridAtlas.findRegion("pink_5");
		TextureAtlas.AtlasRegion pink_6 = gridAtlas.findRegion("pink_6");
		TextureAtlas.AtlasRegion pink_7 = gridAtlas.findRegion("pink_7");

		TextureAtlas.AtlasRegion blue_1 = gridAtlas.findRegion("blue_1");
		TextureAtlas.AtlasRegion blue_2 = gridAtlas.findRegion("blue_2");
		TextureAtlas.AtlasRegion blue_3 = gridAtlas.findRegion("blue_3");
		TextureAtlas.AtlasRegion blue_4 = gridAtlas.findRegion("blue_4");
		TextureAtlas.AtlasRegion blue_5 = gridAtlas.findRegion("blue_5");
		TextureAtlas.AtlasRegion blue_6 = gridAtlas.findRegion("blue_6");
		TextureAtlas.AtlasRegion blue_7 = gridAtlas.findRegion("blue_7");

		TextureAtlas.AtlasRegion orange_1 = gridAtlas.findRegion("orange_1");
		TextureAtlas.AtlasRegion orange_2 = gridAtlas.findRegion("orange_2");
		TextureAtlas.AtlasRegion orange_3 = gridAtlas.findRegion("orange_3");
		TextureAtlas.AtlasRegion orange_4 = gridAtlas.findRegion("orange_4");
		TextureAtlas.AtlasRegion orange_5 = gridAtlas.findRegion("orange_5");
		TextureAtlas.AtlasRegion orange_6 = gridAtlas.findRegion("orange_6");
		TextureAtlas.AtlasRegion orange_7 = gridAtlas.findRegion("orange_7");

		TextureAtlas.AtlasRegion red_1 = gridAtlas.findRegion("red_1");
		TextureAtlas.AtlasRegion red_2 = gridAtlas.findRegion("red_2");
		TextureAtlas.AtlasRegion red_3 = gridAtlas.findRegion("red_3");
		TextureAtlas.AtlasRegion red_4 = gridAtlas.findRegion("red_4");
		TextureAtlas.AtlasRegion red_5 = gridAtlas.findRegion("red_5");
		TextureAtlas.AtlasRegion red_6 = gridAtlas.findRegion("red_6");
		TextureAtlas.AtlasRegion red_7 = gridAtlas.findRegion("red_7");

		TextureAtlas.AtlasRegion green_1 = gridAtlas.findRegion("green_1");
		TextureAtlas.AtlasRegion green_2 = gridAtlas.findRegion("green_2");
		TextureAtlas.AtlasRegion green_3 = gridAtlas.findRegion("green_3");
		TextureAtlas.AtlasRegion green_4 = gridAtlas.findRegion("green_4");
		TextureAtlas.AtlasRegion green_5 = gridAtlas.findRegion("green_5");
		TextureAtlas.AtlasRegion green_6 = gridAtlas.findRegion("green_6");
		TextureAtlas.AtlasRegion green_7 = gridAtlas.findRegion("green_7");

		TextureAtlas.AtlasRegion violet_1 = gridAtlas.findRegion("violet_1");
		TextureAtlas.AtlasRegion violet_2 = gridAtlas.findRegion("violet_2");
		TextureAtlas.AtlasRegion violet_3 = gridAtlas.findRegion("violet_3");
		TextureAtlas.AtlasRegion violet_4 = gridAtlas.findRegion("violet_4");
		TextureAtlas.AtlasRegion violet_5 = gridAtlas.findRegion("violet_5");
		TextureAtlas.AtlasRegion violet_6 = gridAtlas.findRegion("violet_6");
		TextureAtlas.AtlasRegion violet_7 = gridAtlas.findRegion("violet_7");

		TextureAtlas.AtlasRegion yellow_1 = gridAtlas.findRegion("yellow_1");
		TextureAtlas.AtlasRegion yellow_2 = gridAtlas.findRegion("yellow_2");
		TextureAtlas.AtlasRegion yellow_3 = gridAtlas.findRegion("yellow_3");
		TextureAtlas.AtlasRegion yellow_4 = gridAtlas.findRegion("yellow_4");
		TextureAtlas.AtlasRegion yellow_5 = gridAtlas.findRegion("yellow_5");
		TextureAtlas.AtlasRegion yellow_6 = gridAtlas.findRegion("yellow_6");
		TextureAtlas.AtlasRegion yellow_7 = gridAtlas.findRegion("yellow_7");

		// The order of these adds defines the indexes: pink 0-6, blue 7-13, orange 14-20, red
		// 21-27, green 28-34, violet 35-41, yellow 42-48.
		gridRegions.add(pink_1);
		gridRegions.add(pink_2);
		gridRegions.add(pink_3);
		gridRegions.add(pink_4);
		gridRegions.add(pink_5);
		gridRegions.add(pink_6);
		gridRegions.add(pink_7);
		gridRegions.add(blue_1);
		gridRegions.add(blue_2);
		gridRegions.add(blue_3);
		gridRegions.add(blue_4);
		gridRegions.add(blue_5);
		gridRegions.add(blue_6);
		gridRegions.add(blue_7);
		gridRegions.add(orange_1);
		gridRegions.add(orange_2);
		gridRegions.add(orange_3);
		gridRegions.add(orange_4);
		gridRegions.add(orange_5);
		gridRegions.add(orange_6);
		gridRegions.add(orange_7);
		gridRegions.add(red_1);
		gridRegions.add(red_2);
		gridRegions.add(red_3);
		gridRegions.add(red_4);
		gridRegions.add(red_5);
		gridRegions.add(red_6);
		gridRegions.add(red_7);
		gridRegions.add(green_1);
		gridRegions.add(green_2);
		gridRegions.add(green_3);
		gridRegions.add(green_4);
		gridRegions.add(green_5);
		gridRegions.add(green_6);
		gridRegions.add(green_7);
		gridRegions.add(violet_1);
		gridRegions.add(violet_2);
		gridRegions.add(violet_3);
		gridRegions.add(violet_4);
		gridRegions.add(violet_5);
		gridRegions.add(violet_6);
		gridRegions.add(violet_7);
		gridRegions.add(yellow_1);
		gridRegions.add(yellow_2);
		gridRegions.add(yellow_3);
		gridRegions.add(yellow_4);
		gridRegions.add(yellow_5);
		gridRegions.add(yellow_6);
		gridRegions.add(yellow_7);

		// The hover atlas is looked up with exactly the same region names as the normal atlas;
		// only the atlas file differs, and that shared naming is what keeps the two lists aligned.
		gridHoverAtlas = new TextureAtlas(Gdx.files.internal("grids/dino_grid_hover.atlas"));

		// The local variables carry an _h_ marker, but the names passed to findRegion have none,
		// because the hover atlas stores its regions under the plain names.
		TextureAtlas.AtlasRegion pink_h_1 = gridHoverAtlas.findRegion("pink_1");
		TextureAtlas.AtlasRegion pink_h_2 = gridHoverAtlas.findRegion("pink_2");
		TextureAtlas.AtlasRegion pink_h_3 = gridHoverAtlas.findRegion("pink_3");
		TextureAtlas.AtlasRegion pink_h_4 = gridHoverAtlas.findRegion("pink_4");
		TextureAtlas.AtlasRegion pink_h_5 = gridHoverAtlas.findRegion("pink_5");
		TextureAtlas.AtlasRegion pink_h_6 = gridHoverAtlas.findRegion("pink_6");
		TextureAtlas.AtlasRegion pink_h_7 = gridHoverAtlas.findRegion("pink_7");

		TextureAtlas.AtlasRegion blue_h_1 = gridHoverAtlas.findRegion("blue_1");
		TextureAtlas.AtlasRegion blue_h_2 = gridHoverAtlas.findRegion("blue_2");
		TextureAtlas.AtlasRegion blue_h_3 = gridHoverAtlas.findRegion("blue_3");
		TextureAtlas.AtlasRegion blue_h_4 = gridHoverAtlas.findRegion("blue_4");
		TextureAtlas.AtlasRegion blue_h_5 = gridHoverAtlas.findRegion("blue_5");
		TextureAtlas.AtlasRegion blue_h_6 = gridHoverAtlas.findRegion("blue_6");
		TextureAtlas.AtlasRegion blue_h_7 = gridHoverAtlas.findRegion("blue_7");

		TextureAtlas.AtlasRegion orange_h_1 = gridHoverAtlas.findRegion("orange_1");
		TextureAtlas.AtlasRegion orange_h_2 = gridHoverAtlas.findRegion("orange_2");
		TextureAtlas.AtlasRegion orange_h_3 = gridHoverAtlas.findRegion("orange_3");
		TextureAtlas.AtlasRegion orange_h_4 = gridHoverAtlas.findRegion("orange_4");
		TextureAtlas.AtlasRegion orange_h_5 = gridHoverAtlas.findRegion("orange_5");
		TextureAtlas.AtlasRegion orange_h_6 = gridHoverAtlas.findRegion("orange_6");
		TextureAtlas.AtlasRegion orange_h_7 = gridHoverAtlas.findRegion("orange_7");

		TextureAtlas.AtlasRegion red_h_1 = gridHoverAtlas.findRegion("red_1");
		TextureAtlas.AtlasRegion red_h_2 = gridHoverAtlas.findRegion("red_2");
		TextureAtlas.AtlasRegion red_h_3 = gridHoverAtlas.findRegion("red_3");
		TextureAtlas.AtlasRegion red_h_4 = gridHoverAtlas.findRegion("red_4");
		TextureAtlas.AtlasRegion red_h_5 = gridHoverAtlas.findRegion("red_5");
		TextureAtlas.AtlasRegion red_h_6 = gridHoverAtlas.findRegion("red_6");
		TextureAtlas.AtlasRegion red_h_7 = gridHoverAtlas.findRegion("red_7");

		TextureAtlas.AtlasRegion green_h_1 = gridHoverAtlas.findRegion("green_1");
		TextureAtlas.AtlasRegion green_h_2 = gridHoverAtlas.findRegion("green_2");
		TextureAtlas.AtlasRegion green_h_3 = gridHoverAtlas.findRegion("green_3");
		TextureAtlas.AtlasRegion green_h_4 = gridHoverAtlas.findRegion("green_4");
		TextureAtlas.AtlasRegion green_h_5 = gridHoverAtlas.findRegion("green_5");
		TextureAtlas.AtlasRegion green_h_6 = gridHoverAtlas.findRegion("green_6");
		TextureAtlas.AtlasRegion green_h_7 = gridHoverAtlas.findRegion("green_7");

		TextureAtlas.AtlasRegion violet_h_1 = gridHoverAtlas.findRegion("violet_1");
		TextureAtlas.AtlasRegion violet_h_2 = gridHoverAtlas.findRegion("violet_2");
		TextureAtlas.AtlasRegion violet_h_3 = gridHoverAtlas.findRegion("violet_3");
		TextureAtlas.AtlasRegion violet_h_4 = gridHoverAtlas.findRegion("violet_4");
		TextureAtlas.AtlasRegion violet_h_5 = gridHoverAtlas.findRegion("violet_5");
		TextureAtlas.AtlasRegion violet_h_6 = gridHoverAtlas.findRegion("violet_6");
		TextureAtlas.AtlasRegion violet_h_7 = gridHoverAtlas.findRegion("violet_7");

		TextureAtlas.AtlasRegion yellow_h_1 = gridHoverAtlas.findRegion("yellow_1");
		TextureAtlas.AtlasRegion yellow_h_2 = gridHoverAtlas.findRegion("yellow_2");
		TextureAtlas.AtlasRegion yellow_h_3 = gridHoverAtlas.findRegion("yellow_3");
		TextureAtlas.AtlasRegion yellow_h_4 = gridHoverAtlas.findRegion("yellow_4");
		TextureAtlas.AtlasRegion yellow_h_5 = gridHoverAtlas.findRegion("yellow_5");
		TextureAtlas.AtlasRegion yellow_h_6 = gridHoverAtlas.findRegion("yellow_6");
		TextureAtlas.AtlasRegion yellow_h_7 = gridHoverAtlas.findRegion("yellow_7");

		// Same color-major order as the gridRegions block above. Reordering either block on its
		// own breaks the pairing; index 21, for example, must be red_1 in both lists.
		gridHoverRegions.add(pink_h_1);
		gridHoverRegions.add(pink_h_2);
		gridHoverRegions.add(pink_h_3);
		gridHoverRegions.add(pink_h_4);
		gridHoverRegions.add(pink_h_5);
		gridHoverRegions.add(pink_h_6);
		gridHoverRegions.add(pink_h_7);
		gridHoverRegions.add(blue_h_1);
		gridHoverRegions.add(blue_h_2);
		gridHoverRegions.add(blue_h_3);
		gridHoverRegions.add(blue_h_4);
		gridHoverRegions.add(blue_h_5);
		gridHoverRegions.add(blue_h_6);
		gridHoverRegions.add(blue_h_7);
		gridHoverRegions.add(orange_h_1);
		gridHoverRegions.add(orange_h_2);
		gridHoverRegions.add(orange_h_3);
		gridHoverRegions.add(orange_h_4);
		gridHoverRegions.add(orange_h_5);
		gridHoverRegions.add(orange_h_6);
		gridHoverRegions.add(orange_h_7);
		gridHoverRegions.add(red_h_1);
		gridHoverRegions.add(red_h_2);
		gridHoverRegions.add(red_h_3);
		gridHoverRegions.add(red_h_4);
		gridHoverRegions.add(red_h_5);
		gridHoverRegions.add(red_h_6);
		gridHoverRegions.add(red_h_7);
		gridHoverRegions.add(green_h_1);
		gridHoverRegions.add(green_h_2);
		gridHoverRegions.add(green_h_3);
		gridHoverRegions.add(green_h_4);
		gridHoverRegions.add(green_h_5);
		gridHoverRegions.add(green_h_6);
		gridHoverRegions.add(green_h_7);
		gridHoverRegions.add(violet_h_1);
		gridHoverRegions.add(violet_h_2);
		gridHoverRegions.add(violet_h_3);
		gridHoverRegions.add(violet_h_4);
		gridHoverRegions.add(violet_h_5);
		gridHoverRegions.add(violet_h_6);
		gridHoverRegions.add(violet_h_7);
		gridHoverRegions.add(yellow_h_1);
		gridHoverRegions.add(yellow_h_2);
		gridHoverRegions.add(yellow_h_3);
		gridHoverRegions.add(yellow_h_4);
		gridHoverRegions.add(yellow_h_5);
		gridHoverRegions.add(yellow_h_6);
		gridHoverRegions.add(yellow_h_7);
	}

	// Dispose grid images that has been already loaded
	public static void disposeGrids() {
		// Disposing the atlas frees its page textures. The lists are not cleared, so the regions
		// stay in them but refer to freed textures, and nothing may draw them afterwards.
		gridAtlas.dispose();
		// The hover atlas is freed second; its regions in gridHoverRegions are left in place, just
		// like the normal ones.
		gridHoverAtlas.dispose();
	}
}
