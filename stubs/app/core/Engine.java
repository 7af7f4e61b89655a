// Stand-in for the engine's global holder under another name: the same fields as r0.i_2.
package app.core;

public class Engine extends r0.i_2 {
}
