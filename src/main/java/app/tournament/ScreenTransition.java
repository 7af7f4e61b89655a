/*
 * Waits a fixed time while drawing nothing, then makes the target screen the game's screen; the
 * other lifecycle hooks do nothing.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;

import app.game.GameScreen;
import r0.Screen;

/**
 * Plays a short transition from one screen to the next (nothing drawn), then makes the next one
 * the game's screen, so that its show hook sets the input processor.
 */
public class ScreenTransition implements Screen {
    private static final float DURATION = 0.25f;
    private final Screen to;
    private float time;

    public ScreenTransition(Screen from, Screen to) {
        this.to = to;
    }

    @Override
    public void render(float delta) {
        time += delta;
        // Delta accumulates across frames, so at 60 frames per second about 15 frames pass before
        // the 0.25-second switch.
        if (time >= DURATION) {
            ((GameScreen) Gdx.app.getApplicationListener()).setScreen(to);
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void m() {
    }
}
