// Stand-in for the engine: a table, a group laid out in cells (no layout is computed); keeps its background.
package com.badlogic.gdx.scenes.scene2d.ui;

import v1.Drawable;

public class c_2 extends s1.Group {
    private Drawable background;

    /** add(actor) */
    public Cell U0(s1.b_2 actor) { v0(actor); return new Cell(); }

    /** add(): an empty cell */
    public Cell T0() { return new Cell(); }

    /** row */
    public Cell t1() { return new Cell(); }

    /** setBackground */
    public void u1(Drawable background) { this.background = background; }

    /** background */
    public void X0(Drawable background) { this.background = background; }

    public Drawable getBackground() { return background; }

    public c_2 w1() { return this; }

    public c_2 Y0() { return this; }

    public c_2 n1() { return this; }

    public c_2 r1(float pad) { return this; }

    public c_2 q1(float pad) { return this; }

    public c_2 p1(float pad) { return this; }

    /** setFillParent */
    public void S0(boolean fill) { }

    public void f0(boolean flag) { }
}
