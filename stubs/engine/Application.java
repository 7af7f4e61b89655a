// Stand-in for the engine's application backend: runs one game, frame by frame.
package engine;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class Application {
    public final Game game;

    /** Installs itself and fresh modules in Gdx, then creates the game at 440x782. */
    public Application(Game game) {
        this.game = game;
        Gdx.app = this;
        Gdx.graphics = new Gdx.Graphics();
        Gdx.input = new Gdx.Input();
        Gdx.files = new Gdx.Files();
        Gdx.net = new Gdx.Net();
        game.create();
        game.resize(440, 782);
    }

    public Game getApplicationListener() {
        return game;
    }

    /** One frame, with the graphics module's current delta. */
    public void step() {
        game.render();
    }

    /** Steps at about 60 frames a second until the thread is interrupted, then disposes of the game. */
    public void run() {
        while (true) {
            step();
            try {
                Thread.sleep(16);
            } catch (InterruptedException x) {
                break;
            }
        }
        // No pause() first; the engine's backends pause before dispose.
        game.dispose();
    }
}
