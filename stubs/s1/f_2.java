// Stand-in for the engine: an input event, e.g. new f_2("touchDown").
package s1;

public class f_2 extends app.scene.TouchEvent {
    public f_2(String type) { super(type); }
}
