/*
 * Container wrapping an image text button that shows the caller's text, font and color. Its up and
 * down images are imagePostfix plus Button1 and Button2 from the screen atlas.
 */
package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;

import s1.g_2;

import v1.l_2;

public class TextImageButton extends c_2 {
    private ImageTextButton button;

    public TextImageButton(String text, BitmapFont font, Color fontColor, String imagePostfix) {
        // Throws ClassCastException unless the application listener is a GameScreen.
        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();
        ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle();

        style.up = new l_2(screen.atlas.m(imagePostfix + "Button1"));
        style.down = new l_2(screen.atlas.m(imagePostfix + "Button2"));
        style.font = font;
        style.fontColor = fontColor;
        button = new ImageTextButton(text, style);

        U0(button);
    }

    /**
     * The visible flag is forwarded to the inner button rather than applied to the container
     * itself.
     */
    @Override
    public void n0(boolean visible) {
        button.n0(visible);
    }

    /**
     * The listener goes to the inner button, and q's result from that button is returned.
     */
    public boolean addClickListener(g_2 e) {
        return button.q(e);
    }



}
