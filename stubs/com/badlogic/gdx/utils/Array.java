// Stand-in for the engine's array.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
    public T first() {
        // Empty throws IndexOutOfBoundsException; the engine throws IllegalStateException.
        return get(0);
    }
}
