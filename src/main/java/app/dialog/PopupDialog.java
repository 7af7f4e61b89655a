/*
 * Builds a modal message window from the running GameScreen's atlas and fonts, and wires its
 * buttons back to a BasePanel owner. The caller puts it on a Scene with show. Nothing here dims
 * the owner, but every button press always calls close, which undims it. A notice gets a single OK
 * button that only closes. Otherwise YES closes and then calls owner.onConfirm(), and NO only
 * closes. Each press plays a click sound when the sound.enabled setting, which defaults to true,
 * allows it.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import app.scene.Scene;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import widgets.TextImageButton;

/**
 * Message over the owner's dimmed panel. A notice has one OK button; otherwise YES runs the owner's
 * onConfirm(). Every button closes the window and calls the owner's hideBlackScreen() first.
 */
public class PopupDialog {

    private final Dialog window;

    public PopupDialog(String title, String text, final boolean noticeOnly, final BasePanel owner) {
        // The cast requires the running application listener to be the GameScreen; any other
        // listener throws ClassCastException here.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("SmallDialog"));
        style.titleFont = game.titleFont;
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog(title, style);
        window.t1();
        window.U0(new Label(text, new Label.LabelStyle(game.captionFont, Color.e))).e(2);
        window.t1();
        Color coolSkyblue = new Color(139f / 255f, 181f / 255f, 1f, 1f);

        final TextImageButton btnYes = new TextImageButton(noticeOnly ? "OK" : "YES", game.captionFont, coolSkyblue, "Dialog");
        window.U0(btnYes).q(15f);
        btnYes.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // Closing comes before onConfirm, so a dim or popup that onConfirm sets up is not
                // removed afterwards by this window's hideBlackScreen.
                close(owner);
                if (!noticeOnly) owner.onConfirm();
                return true;
            }
        });
        // A notice stops here, so it never gets a NO button; the shop test checks that a short
        // balance shows no YES.
        if (noticeOnly) return;

        final TextImageButton btnNo = new TextImageButton("NO", game.captionFont, coolSkyblue, "Dialog");
        window.U0(btnNo).q(15f);
        btnNo.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                close(owner);
                return true;
            }
        });
    }

    public void show(Scene stage) {
        window.H1(stage);
    }

    private void close(BasePanel owner) {
        window.m();
        owner.hideBlackScreen();
    }
}
