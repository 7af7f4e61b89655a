// Stand-in for the engine: a scene event; toString() gives its type ("touchDown", "touchUp", "change").
package s1;

public class c_2 extends app.scene.SceneEvent {
    private final String type;

    public c_2(String type) { this.type = type; }

    @Override
    public String toString() { return type; }
}
