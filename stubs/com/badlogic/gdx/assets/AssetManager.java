// Stand-in for the engine's asset manager: queues files by name, loads them one per update, hands back one instance per name.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import r0.FileHandle;

public class AssetManager {
    private final Map<String, Object> loaded = new HashMap<>();
    private final Map<String, Class<?>> queued = new LinkedHashMap<>();

    /** Queues the file unless known, and returns its asset (null until it is loaded). */
    public <T> T load(String name, Class<T> type) {
        // The engine's load returns nothing; this one hands back the asset, or null until it is
        // loaded.
        if (!loaded.containsKey(name)) queued.putIfAbsent(name, type);
        return type.cast(loaded.get(name));
    }

    /** Loads the next queued file (a missing one is refused); true once nothing is queued. */
    public boolean update() {
        Iterator<Map.Entry<String, Class<?>>> next = queued.entrySet().iterator();
        if (next.hasNext()) {
            Map.Entry<String, Class<?>> entry = next.next();
            FileHandle file = new FileHandle(entry.getKey());
            Class<?> type = entry.getValue();
            Object asset;
            // Every type that neither v0 class fits gets a TextureAtlas here, whereas the engine
            // picks a loader by type.
            if (type.isAssignableFrom(v0.a_2.class)) asset = new v0.a_2();
            else if (type.isAssignableFrom(v0.b_2.class)) asset = new v0.b_2();
            else asset = new TextureAtlas(file);
            file.readBytes();
            next.remove();
            loaded.put(entry.getKey(), asset);
        }
        return queued.isEmpty();
    }

    public boolean isFinished() {
        return queued.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    /** getProgress */
    public float T() {
        int all = loaded.size() + queued.size();
        return all == 0 ? 1 : loaded.size() / (float) all;
    }

    /** The loaded asset; a name never loaded is refused, as the engine does. */
    public <T> T get(String name, Class<T> type) {
        Object asset = loaded.get(name);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + name);
        return type.cast(asset);
    }

    public <T> T x(String name, Class<T> type) {
        return get(name, type);
    }

    public void dispose() {
        loaded.clear();
        queued.clear();
    }
}
