package pong.game;

import com.badlogic.gdx.Gdx;

public class PaddleParticles {
    // Members
    private a1.b_2 effect = new a1.b_2();

    /**
     * paddle.team must not be null. Its power, tempo and stamina are divided by 255, so values
     * from 0 to 255 give tints from 0 to 1.
     */
    public PaddleParticles(Paddle paddle){
        // Loads the particle effect template
        effect.w(
                Gdx.files.internal("particles/paddleParticle.p"),
                Gdx.files.internal("particles/")
        );

        // Offsets spawn position of the particle effect
        effect.m().first().E(
                -Gdx.graphics.getWidth() * 2,
                -Gdx.graphics.getHeight() * 2
        );

        // In degrees, the same unit that setPlacement takes.
        float rot = 180;
        // Sets the initial angle of the emitter
        effect.m().first().g().i(rot);

        // Tints the particle effect's particles based on team's value
        setTint(paddle.team.power/255f, paddle.team.tempo/255f,
                paddle.team.stamina/255f);

        effect.U();
    }

    /**
     * Tints a particle effect based on 3 normalized values.
     *
     * @param r for red (0 to 1)
     * @param g for green (0 to 1)
     * @param b for blue (0 to 1)
     */
    private void setTint(float r, float g, float b){
        // Retrieves the reference to the tint values
        float[] values = effect.m().first().k().e();

        // Set them to be equivalent to respective values
        values[0] = r;
        values[1] = g;
        values[2] = b;
    }

    /**
     * Updates and renders the particle effect
     * @param batch the sprite batch to be used
     */
    public void render(com.badlogic.gdx.graphics.g2d.h_2 batch){
        // Advanced by Gdx.graphics.getDeltaTime() before drawing, so each frame shows the updated state.
        effect.V(Gdx.graphics.getDeltaTime());
        effect.k(batch);
    }

    /**
     * Sets particle effect's placement
     * @param x x position to place emitter at (in pixels)
     * @param y y position to place emitter at (in pixels)
     * @param spawnWidth the spawn width of the emitter
     * @param angle the angle (in degrees) the emitters is tilted
     */
    public void setPlacement(float x, float y, float spawnWidth, float angle){
        // In pixels. Until this is first called, the emitter sits at minus twice Gdx.graphics's width
        // and height.
        effect.m().first().E(x, y);
        effect.m().first().g().i(angle);
        effect.m().first().g().j(spawnWidth);
        effect.R();
    }
}
