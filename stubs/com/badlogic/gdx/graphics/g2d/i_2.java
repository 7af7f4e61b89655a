// Stand-in for the engine's texture atlas: its regions by name.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    protected final Map<String, j> regions = new HashMap<>();

    /** findRegion: null for a name the atlas does not list, as the engine does. */
    public j m(String name) {
        return regions.get(name);
    }
}
