// Stand-in for the engine's texture region: a named part of an atlas page. Nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.f_2;

public class j {
    public final String name;
    private final f_2 texture;

    public j(String name) {
        this(name, null);
    }

    public j(String name, f_2 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getTexture */
    public f_2 f() {
        return texture;
    }
}
