// Stand-in for the engine: the scene event under another name (s1.c_2 extends it).
package app.scene;

public class SceneEvent {
}
