// Stand-in for the engine: the image u1.a_2 under another name.
package app.image;

public class DialogImage extends u1.a_2 {
    public DialogImage(com.badlogic.gdx.graphics.g2d.j region) { super(region); }
}
