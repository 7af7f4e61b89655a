package pong.game;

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
        glowTexture = ((GameScreen) r0.i_2.a.L()).atlas.m("goal" + colour);
    }

    public void trigger(){glowTime = .5f;}

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        if (glowTime <= 0) return;
        glowTime -= r0.i_2.b.a();
        batch.w(glowTexture, position.l, position.m);
    }
}
