// Stand-in for the engine: the stage under another name (s1.h_2 implements it).
package app.scene;

public interface Scene {
    /** addActor */
    void T(s1.b_2 actor);
}
