// Stand-in for the engine: a table cell; sizes, paddings and alignments only chain (no layout).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    public Cell A(float width) { return this; }
    public Cell l(float height) { return this; }
    public Cell e(int colspan) { return this; }
    public Cell t(float pad) { return this; }
    public Cell q(float pad) { return this; }
    public Cell r(float pad) { return this; }
    public Cell s(float pad) { return this; }
    public Cell z() { return this; }
    public Cell n() { return this; }
    public Cell u() { return this; }
    public Cell g() { return this; }
    public Cell h() { return this; }
    public Cell b() { return this; }
    public Cell c() { return this; }
    public Cell i() { return this; }
}
