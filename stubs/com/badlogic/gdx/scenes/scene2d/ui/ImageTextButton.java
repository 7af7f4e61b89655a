// Stand-in for the engine: a button with an image and a text, held as a child Label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import v1.Drawable;

public class ImageTextButton extends c_2 {
    public ImageTextButton(String text, ImageTextButtonStyle style) {
        // Adds only the label; the engine adds an image too.
        U0(new Label(text, new Label.LabelStyle(style.font, style.fontColor)));
    }

    public static class ImageTextButtonStyle {
        public Drawable up, down;
        public BitmapFont font;
        public Color fontColor;
    }
}
