// Stand-in for the engine: the sprite drawable v1.i_2 under another name.
package app.drawable;

public class RegionDrawable extends v1.i_2 {
    public RegionDrawable(com.badlogic.gdx.graphics.g2d.c_2 sprite) { super(sprite); }
}
