// Stand-in for the engine's 3D vector (x = l, y = m, z = n).
package n1;

public class o_2 {
    public float l;
    public float m;
    public float n;

    /** Sets all three coordinates in place and returns this vector. */
    public o_2 l(float x, float y, float z) {
        l = x;
        m = y;
        n = z;
        return this;
    }

    public o_2 set(float x, float y, float z) {
        return l(x, y, z);
    }
}
