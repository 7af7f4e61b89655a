/*
 * Loading screen that draws a bar from three textures, each loaded from internal files with the
 * Linear filter. Each frame draws the black track, then an orange fill whose width scales with
 * game.assets.T(), then the frame on top. All three are drawn at one offset, centered in a 440 by
 * 782 area from the frame texture's size. dispose calls a() on all three textures.
 */
package app.tournament;

import app.game.GameScreen;
import com.badlogic.gdx.Gdx;
import r0.Screen;
import w1.q_2;

public class ProgressionRenderer implements Screen {
    private com.badlogic.gdx.graphics.f_2 cadreTexture;
    private GameScreen game;
    private com.badlogic.gdx.graphics.f_2 blackTexture;
    private com.badlogic.gdx.graphics.f_2 orangeTexture;

    public ProgressionRenderer(GameScreen game) {
        this.game = game;
        cadreTexture = new com.badlogic.gdx.graphics.f_2(Gdx.files.internal("progression/progressionCadre.png"));
        com.badlogic.gdx.graphics.f_2.b_2 filter = com.badlogic.gdx.graphics.f_2.b_2.Linear;
        cadreTexture.I(filter, filter);

        blackTexture = new com.badlogic.gdx.graphics.f_2(Gdx.files.internal("progression/progressionBlack.png"));
        blackTexture.I(filter, filter);

        orangeTexture = new com.badlogic.gdx.graphics.f_2(Gdx.files.internal("progression/progressionOrange.png"));
        orangeTexture.I(filter, filter);
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.p(width, height);
    }

    @Override
    public void render(float dt) {
        // The clear color is a fixed dark grey-blue, not black as on the other screens.
        q_2.a(0.1215686f, 0.1215686f, 0.1411764f, 1);
        game.batch.D();
        // The offset halves the spare space, so a frame 400 wide gives an x offset of (440 - 400)
        // / 2 = 20.
        game.batch.m(blackTexture, (440 - cadreTexture.a0()) / 2, (782 - cadreTexture.X()) / 2);
        // the orange bar grows with the loading progress
        game.batch.n(orangeTexture, (440 - cadreTexture.a0()) / 2, (782 - cadreTexture.X()) / 2,
                        orangeTexture.a0() * game.assets.T(), orangeTexture.X());
        // The frame is drawn last so it sits over both the track and the fill.
        game.batch.m(cadreTexture, (440 - cadreTexture.a0()) / 2, (782 - cadreTexture.X()) / 2);
        game.batch.h();
    }

    @Override
    public void d() {
    }

    @Override
    public void m() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Every texture created in the constructor is handed to a() here.
        cadreTexture.a();
        blackTexture.a();
        orangeTexture.a();
    }
}
