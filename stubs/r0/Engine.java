// Stand-in for the engine's global holder under another name: the same fields as r0.i_2.
package r0;

public class Engine extends i_2 {
}
