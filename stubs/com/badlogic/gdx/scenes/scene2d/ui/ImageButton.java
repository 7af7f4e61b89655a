// Stand-in for the engine: a button showing an image; keeps its style.
package com.badlogic.gdx.scenes.scene2d.ui;

import v1.Drawable;

public class ImageButton extends c_2 {
    private final ImageButtonStyle style;

    public ImageButton(Drawable imageUp) {
        this(new ImageButtonStyle());
        style.imageUp = imageUp;
    }

    public ImageButton(ImageButtonStyle style) { this.style = style; }

    /** getStyle */
    public ImageButtonStyle H1() { return style; }

    public static class ImageButtonStyle {
        public Drawable up, down, imageUp;
    }
}
