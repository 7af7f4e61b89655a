// Stand-in for the engine: a check box; a click (a touchDown, then a touchUp) toggles it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import v1.Drawable;

/**
 * A "touchUp" input event that follows a "touchDown" one on this box toggles z1() and then fires
 * a "change" event at the box (its listeners, then its ancestors'). D1 fires it too when the
 * state changes. Touch events on the box count as handled.
 */
public class CheckBox extends c_2 {
    private final Label label;
    private boolean checked, pressed;

    public CheckBox(String text, CheckBoxStyle style) {
        U0(label = new Label(text, new Label.LabelStyle(style.font, style.fontColor)));
        q(event -> {
            // Any touchUp after a touchDown counts, wherever it lands; the engine requires the
            // release over the box.
            if (pressed && event.toString().equals("touchUp")) D1(!checked);
            pressed = event.toString().equals("touchDown");
            return event instanceof s1.f_2;
        });
    }

    /** getLabel */
    public Label H1() { return label; }

    /** isChecked */
    public boolean z1() { return checked; }

    /** setChecked */
    public void D1(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        fire(new s1.c_2("change"));
    }

    public static class CheckBoxStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable checkboxOn, checkboxOff;
    }
}
