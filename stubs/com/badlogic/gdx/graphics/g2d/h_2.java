// Stand-in for the engine's sprite batch. Nothing is rendered.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.f_2;

public class h_2 {
    /** setProjectionMatrix */
    public void P(float[] matrix) {
    }

    /** begin */
    public void D() {
    }

    /** end */
    public void h() {
    }

    /**
     * Draws outside begin and end pass here; the engine throws IllegalStateException.
     */
    public void m(f_2 texture, float x, float y) {
    }

    public void n(f_2 texture, float x, float y, float width, float height) {
    }

    public void w(j region, float x, float y) {
    }

    public void G(j region, float x, float y, float width, float height) {
    }

    /** dispose */
    public void a() {
    }
}
