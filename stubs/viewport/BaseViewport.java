// Stand-in for the engine's viewport: fits the world into the screen, keeping its proportions, and maps screen points into it.
package viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import n1.o_2;

public abstract class BaseViewport {
    private final float worldWidth;
    private final float worldHeight;
    private final OrthographicCamera camera;
    private float screenWidth;
    private float screenHeight;

    protected BaseViewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
    }

    /**
     * Empty here; libGDX's apply sets the GL viewport and updates the camera.
     */
    public void apply() {
    }

    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void p(int screenWidth, int screenHeight) {
        update(screenWidth, screenHeight);
    }

    /** unproject: turns a screen point (y down) into a world point (y up), in place. */
    public void o(o_2 point) {
        // Ignores camera zoom, unlike libGDX, whose unproject goes through the camera's matrices.
        float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        point.l = camera.position.l - worldWidth / 2 + (point.l - (screenWidth - worldWidth * scale) / 2) / scale;
        point.m = camera.position.m - worldHeight / 2 + (screenHeight - point.m - (screenHeight - worldHeight * scale) / 2) / scale;
    }
}
