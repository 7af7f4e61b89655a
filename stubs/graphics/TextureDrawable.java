// Stand-in for the engine: the texture region drawable v1.l_2 under another name.
package graphics;

public class TextureDrawable extends v1.l_2 {
    public TextureDrawable(com.badlogic.gdx.graphics.g2d.j region) { super(region); }
}
