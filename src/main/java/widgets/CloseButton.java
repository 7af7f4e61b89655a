/*
 * Container holding one image button whose up and down images come from the screen atlas regions
 * CloseButtonUp and CloseButtonDown.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;

import s1.g_2;

import v1.l_2;

public class CloseButton extends c_2 {
    private ImageButton closeButton;

    public CloseButton(GameScreen screen) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new l_2(screen.atlas.m("CloseButtonUp"));
        style.down = new l_2(screen.atlas.m("CloseButtonDown"));
        closeButton = new ImageButton(style);
        U0(closeButton);
    }

    /**
     * The listener goes to the inner button, and q's result from that button is returned.
     */
    public boolean addClickListener(g_2 e) {
        return closeButton.q(e);
    }

}
