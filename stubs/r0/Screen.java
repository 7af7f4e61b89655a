// Stand-in for the engine's screen: one view of the game, shown by the game's set-screen.
package r0;

public interface Screen {
    /** show */
    default void d() {
    }

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    /** hide */
    void m();

    /**
     * Empty default here, unlike libGDX, where a screen must implement dispose.
     */
    default void dispose() {
    }
}
