// Stand-in for the injection library's preconditions.
package e2;

import java.util.Objects;

public final class d_2 {
    public static <T> T c(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
