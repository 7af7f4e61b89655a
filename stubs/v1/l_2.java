// Stand-in for the engine: a drawable showing a texture region; keeps the region (its name tells which).
package v1;

import com.badlogic.gdx.graphics.g2d.j;

public class l_2 implements Drawable {
    public final j region;

    /**
     * Sets no minimum size; libGDX's TextureRegionDrawable takes it from the region.
     */
    public l_2(j region) { this.region = region; }
}
