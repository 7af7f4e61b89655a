/*
 * Wraps one particle effect built from the internal particles/paddleParticle.p file and the
 * particles/ folder. Callers check isFinished and call restart to play it again somewhere else.
 */
package pong.game;

import com.badlogic.gdx.Gdx;

/**
 * Ambient particle effect of the menu screens: it plays once and, when finished, is restarted at
 * another place.
 */
public class BallEffect {
    private a1.b_2 effect = new a1.b_2();

    public BallEffect() {
        effect.w(Gdx.files.internal("particles/paddleParticle.p"), Gdx.files.internal("particles/"));
    }

    public boolean isFinished() {
        return effect.isComplete();
    }

    /**
     * Moves the emitter to (x, y), spreads its angle from low to high degrees and starts it again.
     */
    public void restart(float x, float y, float low, float high) {
        effect.m().first().E(x, y);
        effect.m().first().g().i(low);
        effect.m().first().g().j(high);
        effect.R();
    }

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch) {
        // Each call feeds this frame's Gdx delta time into the effect, so drawing twice in one
        // frame counts that time twice.
        effect.V(Gdx.graphics.getDeltaTime());
        effect.k(batch);
    }
}
