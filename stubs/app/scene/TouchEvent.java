// Stand-in for the engine: the input event under another name (s1.f_2 extends it).
package app.scene;

public class TouchEvent extends s1.c_2 {
    public TouchEvent(String type) { super(type); }
}
