// Stand-in for the engine: the input listener under another name, touchDown(...) = i(...).
package app.scene;

public class TouchListener extends s1.g_2 {
    @Override
    public boolean i(s1.f_2 event, float x, float y, int pointer, int button) { return touchDown(event, x, y, pointer, button); }

    /** Not handled unless overridden. */
    public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) { return false; }
}
