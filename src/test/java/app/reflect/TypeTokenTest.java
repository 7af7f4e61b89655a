/*
 * Checks that TypeToken's equality, hash and text follow the captured type argument, and that a
 * raw subclass and a primitive are refused.
 */
package app.reflect;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturesComparesAndPrintsAGenericType() {
        // The trailing braces make an anonymous subclass, whose generic superclass keeps
        // List<String> at run time.
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        assertEquals(new TypeToken<List<String>>() {}, token);
        assertEquals(new TypeToken<List<String>>() {}.hashCode(), token.hashCode());
        assertNotEquals(new TypeToken<List<Integer>>() {}, token);
        assertEquals(TypeToken.of(String.class), new TypeToken<String>() {});
        assertEquals("java.util.List<java.lang.String>", token.toString());
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void refusesARawSubclassAndAPrimitive() {
        // A raw subclass has no type argument for the token to capture.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypeToken() {});
        assertEquals("Missing type parameter.", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> TypeToken.of(int.class));
    }
}
