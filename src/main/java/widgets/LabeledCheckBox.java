/*
 * Container that adds an icon, a caption label and a check box in that order, styled from the
 * screen's atlas and score font. Listeners and checked state are routed to the inner check box.
 */
package widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;

import s1.d_2;

import u1.a_2;

import v1.l_2;

public class LabeledCheckBox extends c_2 {

    private final CheckBox checkBox;

    public LabeledCheckBox(GameScreen screen, String label, String icon) {

        CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle();
        style.font = screen.scoreFont;
        style.fontColor = Color.e;
        style.checkboxOn = new l_2(screen.atlas.m("checkBoxOn"));
        style.checkboxOff = new l_2(screen.atlas.m("checkBoxOff"));
        // The check box is built with empty text because the separate label carries the caption.
        checkBox = new CheckBox("", style);
        checkBox.H1().B0(1);

        // The icon region name is the icon argument followed by Icon.
        U0(new a_2(screen.atlas.m(icon + "Icon")));

        // The caption uses a fixed RGBA color rather than the check box style's fontColor.
        Label text = new Label(label, new Label.LabelStyle(screen.scoreFont, new Color(0.6431373f, 1f, 0.99607843f, 1f)));
        text.B0(1);
        U0(text).s(10).r(10).t(5).q(5).A(155f);
        U0(checkBox);
    }

    /**
     * Adds the listener to the inner check box instead of the container.
     */
    @Override
    public boolean q(d_2 listener) {
        return checkBox.q(listener);
    }

    /**
     * Checked state lives only in the inner check box; the container keeps none.
     */
    public boolean isChecked() {
        return checkBox.z1();
    }

    public void setChecked(boolean value) {
        checkBox.D1(value);
    }
}
