// Stand-in for the engine's alignment constants.
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1;
}
