// Stand-in for the engine's application backend: runs one game, frame by frame.
package engine;

import r0.i_2;

public class Application {
    public final AppBase game;

    /** Installs itself and fresh modules in the global holders, then creates the game at 440x782. */
    public Application(AppBase game) {
        this.game = game;
        i_2.a = i_2.instance = this;
        i_2.b = new i_2.Graphics();
        i_2.d = i_2.input = new i_2.Input();
        i_2.e = i_2.files = new i_2.Files();
        i_2.f = new i_2.Net();
        game.create();
        game.resize(440, 782);
    }

    /** getApplicationListener */
    public AppBase L() {
        return game;
    }

    public AppBase getScreen() {
        return game;
    }

    public AppBase getGame() {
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
        game.dispose();
    }
}
