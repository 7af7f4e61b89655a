// Stand-in for the engine's 2D vector (x = l, y = m).
package n1;

public class n_2 {
    public float l;
    public float m;

    public n_2() {
    }

    public n_2(float x, float y) {
        l = x;
        m = y;
    }

    /** Sets both coordinates in place and returns this vector. */
    public n_2 c(float x, float y) {
        l = x;
        m = y;
        return this;
    }
}
