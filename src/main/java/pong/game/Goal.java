/*
 * trigger starts a half-second countdown, and draw shows the goal-colour atlas region at the
 * stored position while the countdown is positive.
 */
package pong.game;

import com.badlogic.gdx.Gdx;

import app.game.GameScreen;
import n1.n_2;

/**
 * One piece (side) of a wall quarter of the given colour: it glows for half a second after the
 * ball hits that quarter. The position is the piece's pixel origin.
 */
public class Goal {

    private com.badlogic.gdx.graphics.g2d.j glowTexture;
    private n_2 position;
    private float glowTime;

    public Goal(String colour, String side, n_2 position){
        this.position = position;
        glowTexture = ((GameScreen) Gdx.app.getApplicationListener()).atlas.m("goal" + colour);
    }

    public void trigger(){glowTime = .5f;}

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        if (glowTime <= 0) return;
        // The countdown drops only while draw is being called, and a count of 0.01 still draws
        // once more before it goes negative.
        glowTime -= Gdx.graphics.getDeltaTime();
        batch.w(glowTexture, position.l, position.m);
    }
}
