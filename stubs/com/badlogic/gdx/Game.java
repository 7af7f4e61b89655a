// Stand-in for the engine's game: an application listener that shows one screen at a time.
package com.badlogic.gdx;

import r0.Screen;

/**
 * Unlike the engine's Game, this one passes no pause or resume on to the screen.
 */
public abstract class Game {
    private Screen screen;

    public abstract void create();

    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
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
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
