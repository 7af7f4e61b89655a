package pong.game;

/**
 * The goal celebration at the centre of the end line the ball crossed, placed and started the way
 * PaddleParticles.setPlacement does, with the paddle particle file.
 */
public class GoalEffects {
    private a1.b_2 effect = new a1.b_2();

    public GoalEffects(){
        effect.w(r0.i_2.e.b("particles/paddleParticle.p"), r0.i_2.e.b("particles/"));
    }

    public void trigger(float x, float y, float spawnWidth, float angle){
        effect.m().first().E(x, y);
        effect.m().first().g().i(angle);
        effect.m().first().g().j(spawnWidth);
        effect.R();
    }

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        effect.V(r0.i_2.b.a());
        effect.k(batch);
    }
}
