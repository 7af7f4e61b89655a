// Stand-in for the engine's math utilities under another name: the same members as n1.h_2.
package n1;

public class MathUtils extends h_2 {
}
