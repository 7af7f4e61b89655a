// Stand-in for the engine: an image; keeps its drawable, nothing is drawn.
package u1;

import com.badlogic.gdx.graphics.g2d.j;
import v1.Drawable;
import v1.l_2;

public class a_2 extends s1.b_2 {
    private Drawable drawable;

    /**
     * Leaves the size at 0, so the image is never hit; libGDX's Image sizes itself to the region.
     */
    public a_2(j region) { drawable = new l_2(region); }

    /** setDrawable */
    public void y0(Drawable drawable) { this.drawable = drawable; }
}
