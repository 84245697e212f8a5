/*
 * Holds one shared AssetManager in a static field, null until assigned.
 */
package telletor;

import com.badlogic.gdx.assets.AssetManager;

public class imageAssets {
	public static AssetManager manager;
}
