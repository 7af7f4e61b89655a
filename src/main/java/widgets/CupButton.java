package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;

import s1.g_2;

import v1.l_2;

/**
 * Uses postfix + "CupButton1" and postfix + "CupButton2" as the up and down images. Construction
 * requires a GameScreen as the application listener.
 */
public class CupButton extends c_2 {

    private ImageButton button;

    public CupButton(String postfix) {
        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new l_2(screen.atlas.m(postfix + "CupButton1"));
        style.down = new l_2(screen.atlas.m(postfix + "CupButton2"));
        button = new ImageButton(style);

        U0(button);
    }

    public boolean addClickListener(g_2 e) {
        return button.q(e);
    }

}
