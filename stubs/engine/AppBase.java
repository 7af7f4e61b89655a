// Stand-in for the engine's game: an application listener that shows one screen at a time.
package engine;

import r0.Screen;
import r0.i_2;

public abstract class AppBase {
    private Screen screen;

    public abstract void create();

    public void render() {
        if (screen != null) screen.render(i_2.b.a());
    }

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    public void dispose() {
        if (screen != null) screen.m();
    }

    /** Hides the old screen, then shows the new one and gives it the screen size. */
    public void setScreen(Screen next) {
        if (screen != null) screen.m();
        screen = next;
        if (screen != null) {
            screen.d();
            screen.resize(i_2.b.getWidth(), i_2.b.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
