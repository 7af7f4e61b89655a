// Stand-in for the engine's math utilities: random numbers (tests may seed or replace the generator).
package n1;

import java.util.Random;

public class h_2 {
    public static Random random = new Random();

    /** random(start, end), both ends included */
    public static int k(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
