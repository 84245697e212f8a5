package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's TextureAtlas. It reads libGDX's text pack file: each page is its image
 * file's name (beside the pack file) and "key: value" lines, then each region is a name line and
 * "bounds: x, y, width, height"; a blank line starts the next page.
 */
public class TextureAtlas {
	private final Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(FileHandle packFile) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"));
			Texture page = null;
			String name = null;
			for (String line; (line = reader.readLine()) != null; ) {
				line = line.trim();
				if (line.isEmpty()) {
					page = null;
					name = null;
				} else if (!line.contains(":")) {
					if (page == null) page = new Texture(packFile.sibling(line));
					else name = line;
				} else if (name != null && line.startsWith("bounds:")) {
					String[] v = line.substring("bounds:".length()).split(",");
					// A repeated name replaces the earlier region; libGDX's findRegion returns the
					// first.
					regions.put(name, new TextureRegion(page, Integer.parseInt(v[0].trim()),
							Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()), Integer.parseInt(v[3].trim())));
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read " + packFile.path(), e);
		}
	}

	/** null for a name the atlas doesn't hold. */
	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}
}
