/*
 * Builds the friendly-match menu: a Dialog titled FRIENDLY with a picture, a close button and two
 * mode buttons. Each mode button writes the "component" setting and then switches to a
 * TeamSelectScreen through a ScreenTransition from the current screen. The close button hides the
 * owning screen's black screen and closes the window. The object holds only its Dialog, and show()
 * and close() pass their calls on to it.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.GameScreen;
import app.image.DialogImage;
import app.scene.Scene;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.tournament.BaseScreen;
import app.tournament.ScreenTransition;
import app.tournament.TeamSelectScreen;
import widgets.CloseButton;
import widgets.TextImageButton;

/**
 * Not a panel: this only wraps a Dialog, and callers show it through show().
 */
public class FriendlyDialog {

    /**
     * Built once in the constructor; the close listener calls close() on this same instance.
     */
    private final Dialog window;

    public FriendlyDialog(final BaseScreen screen) {
        // Requires the application listener to be a GameScreen; any other class makes this cast
        // throw ClassCastException.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("mediumDialog"));
        style.titleFont = game.titleFont;
        // Same title colour as the other dialogs in this package.
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog("FRIENDLY", style);
        window.z1().q1((window.e() - window.z1().e())/2).p1(- window.z1().g() * 1.6f);
        window.t1();

        final CloseButton close = new CloseButton(game);
        close.i0(window.E() + close.e()/1.3f, window.F() + window.g() - close.g()/1.25f);
        window.v0(close);

        window.t1();
        Table table = new Table();
        table.Y0().r1(65);
        table.S0(true);
        window.v0(table);

        DialogImage image = new DialogImage(game.atlas.m("friendlyImage"));
        table.U0(image).e(2);

        table.t1();
        // Caption colour: 139/255 ≈ 0.545 red, 181/255 ≈ 0.710 green, full blue and alpha.
        Color coolSkyblue = new Color(139f / 255f, 181f / 255f, 1f, 1f);

        final TextImageButton btnPlayerVsAI = new TextImageButton("P1 VS AI", game.captionFont, coolSkyblue, "Dialog");
        table.U0(btnPlayerVsAI).q(15f);

        final TextImageButton btnPlayerVsPlayer = new TextImageButton("P1 VS P2", game.captionFont, coolSkyblue, "Dialog");
        table.U0(btnPlayerVsPlayer).q(15f);

        close.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                // With "sound.enabled" never stored, the default true applies and the back sound
                // plays.
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                // The owning screen hides its black screen before the window closes, the same order
                // as the other dialogs.
                screen.hideBlackScreen();
                close();
                // Returns the base listener's result, matching the ChallengeDialog and
                // MoreGamesDialog close buttons.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnPlayerVsAI.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // Both buttons open the same TeamSelectScreen. The stored "component" value
                // ("aiPlayer" or "userPlayer") is the only thing that tells the two modes apart
                // here.
                game.settings.putString("component", "aiPlayer");
                // The setting is written before TeamSelectScreen is constructed, so the new value
                // is already in place when that screen is created.
                game.setScreen(new ScreenTransition(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnPlayerVsPlayer.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // Overwrites any value left by an earlier P1 VS AI tap; the key holds one mode at
                // a time.
                game.settings.putString("component", "userPlayer");
                game.setScreen(new ScreenTransition(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Used by the close button's listener; nothing in this class shows the window again
     * afterwards.
     */
    public void close() {
        window.m();
    }

    public void show(Scene stage) {
        window.H1(stage);
    }

}
