// Stand-in for the engine: a scroll pane holding one child actor; nothing scrolls.
package com.badlogic.gdx.scenes.scene2d.ui;

import v1.Drawable;

public class ScrollPane extends s1.Group {
    public ScrollPane(s1.b_2 widget) { v0(widget); }

    public ScrollPane(s1.b_2 widget, ScrollPaneStyle style) { v0(widget); }

    /** setScrollingDisabled */
    public void q1(boolean x, boolean y) { }

    /** setOverscroll */
    public void k1(boolean x, boolean y) { }

    public void p1(boolean flag) { }

    public static class ScrollPaneStyle {
        public Drawable vScrollKnob;
    }
}
