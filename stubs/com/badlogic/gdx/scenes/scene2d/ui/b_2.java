// Stand-in for the engine: the dialog under another name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class b_2 extends Dialog {
    public b_2(String title, WindowStyle style) { super(title, style); }
}
