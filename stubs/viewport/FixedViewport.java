// Stand-in for the engine's fit viewport: a world of fixed size.
package viewport;

import camera.GameCamera;

public class FixedViewport extends BaseViewport {
    public FixedViewport(float worldWidth, float worldHeight, GameCamera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
