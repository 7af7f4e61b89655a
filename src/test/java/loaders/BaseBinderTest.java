/*
 * Gives BaseBinder an accepts that takes only Result instances, then checks that trySetResult
 * keeps an accepted result and returns false for an anonymous a_2, leaving the first result in
 * place.
 */
package loaders;

import static org.junit.Assert.*;

import h1.a_2;
import org.junit.Test;

public class BaseBinderTest {
    static class Result implements a_2<String> {}

    @Test
    public void keepsAnAcceptedResultAndRefusesAnother() {
        BaseBinder<String, Result> binder = new BaseBinder<String, Result>() {
            @Override
            public boolean accepts(a_2<?> result) {
                return result instanceof Result;
            }
        };
        Result accepted = new Result();
        assertTrue(binder.trySetResult(accepted));
        assertFalse(binder.trySetResult(new a_2<String>() {}));
        assertSame(accepted, binder.result);
    }
}
