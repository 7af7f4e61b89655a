// Stand-in for the engine's fit viewport: a world of fixed size.
package viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class FixedViewport extends BaseViewport {
    public FixedViewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
