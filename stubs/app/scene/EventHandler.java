// Stand-in for the engine: the event listener under another name, handle(...) = a(...).
package app.scene;

public interface EventHandler extends s1.d_2 {
    boolean handle(SceneEvent event);

    default boolean a(s1.c_2 event) { return handle(event); }
}
