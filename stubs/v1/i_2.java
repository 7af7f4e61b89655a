// Stand-in for the engine: a drawable showing a sprite.
package v1;

public class i_2 implements Drawable {
    /**
     * Ignores the sprite; libGDX's SpriteDrawable keeps it and takes its size as minimum size.
     */
    public i_2(com.badlogic.gdx.graphics.g2d.c_2 sprite) { }
}
