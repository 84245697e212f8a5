package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's AssetManager: finishLoading() builds each queued asset from its internal
 * file, through its type's constructor that takes a FileHandle.
 */
public class AssetManager {
	private final Map<String, Class<?>> queued = new LinkedHashMap<String, Class<?>>();
	private final Map<String, Object> loaded = new HashMap<String, Object>();

	public void load(String fileName, Class<?> type) {
		queued.put(fileName, type);
	}

	public void finishLoading() {
		for (Map.Entry<String, Class<?>> asset : queued.entrySet()) {
			try {
				loaded.put(asset.getKey(), asset.getValue().getConstructor(FileHandle.class)
						.newInstance(Gdx.files.internal(asset.getKey())));
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Couldn't load " + asset.getKey(), e);
			}
		}
		queued.clear();
	}

	public <T> T get(String fileName, Class<T> type) {
		// An asset that is not yet loaded gives null here; libGDX's AssetManager throws instead.
		return type.cast(loaded.get(fileName));
	}
}
