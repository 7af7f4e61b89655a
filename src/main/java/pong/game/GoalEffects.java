/*
 * A BallEffect whose trigger hands its four values to the inherited restart, reusing the same
 * single emitter.
 */
package pong.game;

/**
 * The goal celebration at the centre of the end line the ball crossed: the ambient effect, placed
 * and started the way PaddleParticles.setPlacement does.
 */
public class GoalEffects extends BallEffect {

    public void trigger(float x, float y, float spawnWidth, float angle){
        restart(x, y, angle, spawnWidth);
    }
}
