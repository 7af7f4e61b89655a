/*
 * Circular icon button sized by comparing the size argument with smallSize. Background and icon
 * come from the screen atlas, and setIcon replaces the icon on the button's existing style.
 */
package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;

import s1.g_2;

import v1.l_2;

public class SizedIconButton extends c_2 {
    /**
     * smallSize stays 0 until assigned and defaultSize is 1; sizes are tested with == against
     * smallSize only.
     */
    public static int smallSize;
    public static int defaultSize = 1;
    private ImageButton button;

    public SizedIconButton(String imageRegion, float size) {
        // Throws ClassCastException unless the application listener is a GameScreen.
        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();
        // Any size other than smallSize gets the larger values, so with smallSize 0 a size of 1
        // gives icon 46 and button 80.
        float iconSize = size == smallSize ? 32.857143f : 46f;
        float btnSize = size == smallSize ? 57.142857f : 80f;

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new l_2(screen.atlas.m("circleButton1"));
        style.down = new l_2(screen.atlas.m("circleButton2"));
        style.imageUp = new l_2(screen.atlas.m(imageRegion  + "Icon"));
        style.imageUp.d(iconSize);
        style.imageUp.n(iconSize);
        button = new ImageButton(style);
        U0(button).A(btnSize).l(btnSize);
    }

    public boolean addClickListener(g_2 e) {
        return button.q(e);
    }


    /**
     * Replaces only imageUp on the current style, keeping the background and the cell settings
     * made in the constructor; the icon size uses the same test.
     */
    public void setIcon(String imageRegion, int size) {
        float iconSize = size == smallSize ? 32.857143f : 46f;

        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();
        button.H1().imageUp = new l_2(screen.atlas.m(imageRegion  + "Icon"));
        button.H1().imageUp.d(iconSize);
        button.H1().imageUp.n(iconSize);
    }
}
