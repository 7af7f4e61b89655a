// Stand-in for the engine: a dialog; show adds it to the stage, hide removes it.
package com.badlogic.gdx.scenes.scene2d.ui;

import app.scene.Scene;

public class Dialog extends Window {
    private final Table titleTable = new Table();

    public Dialog(String title, WindowStyle style) {
        u1(style.background);
        titleTable.U0(new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor)));
        v0(titleTable);
    }

    /** getTitleTable: a child table holding the title Label. */
    public Table z1() { return titleTable; }

    /** show */
    public void H1(Scene stage) { stage.T(this); }

    /** hide */
    public void m() { b0(); }
}
