// Stand-in for the engine's colour: four float components.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color e = new Color(1, 1, 1, 1);
    public static final Color i = new Color(0, 0, 0, 1);

    public float r;
    public float g;
    public float b;
    public float a;

    /**
     * Values outside 0 to 1 stay unclamped, unlike the engine.
     */
    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
