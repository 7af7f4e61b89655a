/*
 * Builds the challenge menu as a Dialog with a picture, a close button and two caption buttons,
 * and also serves as the BasePanel that the load-slot screen is given. The constructor builds the
 * window and wires three touch listeners. Close plays a sound, hides the owning screen's black
 * screen and closes the window. New switches to a NewGameScreen through a ScreenTransition. Load
 * calls showLoadSlots, which creates a TournamentSaveLoadScreen with this dialog and the owning
 * screen, and onConfirm() later forwards to that screen.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import app.image.DialogImage;
import app.scene.Scene;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.screens.TournamentSaveLoadScreen;
import app.tournament.BaseScreen;
import app.tournament.NewGameScreen;
import app.tournament.ScreenTransition;
import widgets.CloseButton;
import widgets.TextImageButton;

/**
 * Challenge menu window with "New" and "Load" buttons. loadSlots stays null until Load calls
 * showLoadSlots(), so onConfirm() must not run before that.
 */
public class ChallengeDialog extends BasePanel {

    /**
     * Assigned only inside showLoadSlots; it is the sole target of onConfirm().
     */
    private TournamentSaveLoadScreen loadSlots;
    /**
     * Built once in the constructor and shared by show(), close() and the close button's listener.
     */
    private final Dialog window;

    public ChallengeDialog(final BaseScreen screen) {
        // The running ApplicationListener is cast to GameScreen, so any other listener class makes
        // this line throw ClassCastException; the atlas, fonts, settings and assets used below all
        // come from it.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("mediumDialog"));
        style.titleFont = game.titleFont;
        // The same title colour is used by every dialog and panel in this package.
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog("CHALLENGE", style);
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

        DialogImage image = new DialogImage(game.atlas.m("challengeImage"));
        table.U0(image).e(2);

        table.t1();
        // Caption colour for both buttons: red 139/255 ≈ 0.545, green 181/255 ≈ 0.710, blue and
        // alpha 1.
        Color coolSkyblue = new Color(139f / 255f, 181f / 255f, 1f, 1f);

        final TextImageButton btnNewGame = new TextImageButton("New", game.captionFont, coolSkyblue, "Dialog");
        table.U0(btnNewGame).q(15f);

        final TextImageButton btnLoadGame = new TextImageButton("Load", game.captionFont, coolSkyblue, "Dialog");
        table.U0(btnLoadGame).q(15f);

        close.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                // The click sound plays unless "sound.enabled" is stored as false; when the key
                // was never written, the default true applies and the sound plays.
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                // The owning screen hides its black screen before this window is closed.
                screen.hideBlackScreen();
                // close() runs inside the listener, so the window goes away only after the black
                // screen has been handed back to the owning screen.
                close();
                // Returns whatever the base TouchListener returns, where the icon-button listeners
                // in GameEndedDialog and PauseDialog return true directly.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnNewGame.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // The new screen is wrapped in a ScreenTransition from the current screen, and
                // this listener does not call close() on the dialog first.
                game.setScreen(new ScreenTransition(game.getScreen(), new NewGameScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnLoadGame.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // The owning BaseScreen is passed on because showLoadSlots needs its stage to show
                // the load screen.
                showLoadSlots(screen);
                return super.touchDown(event, x, y, pointer, button);
            }
        });


    }

    public void show(Scene stage) {
        window.H1(stage);
    }

    /**
     * Each tap on Load builds a new TournamentSaveLoadScreen and replaces any earlier session.
     * showBlackScreen() runs first and does nothing in this class.
     */
    public void showLoadSlots(BaseScreen screen) {
        // Both this dialog and the owning screen are handed to the new load screen.
        loadSlots= new TournamentSaveLoadScreen(this, screen);
        showBlackScreen();
        // Shown on the owning screen's stage, not inside this dialog's window.
        loadSlots.show(screen.stage);
    }

    public void close() {
        // Called by the close button's listener, after the owning screen's black screen has been
        // hidden.
        window.m();
    }

    @Override
    public void onConfirm() {
        // Forwards the confirmation to the most recently created load screen only.
        loadSlots.onConfirm();
    }

    /**
     * Left empty, so ChallengeDialog keeps no overlay of its own, unlike MoreGamesDialog.
     */
    @Override
    public void hideBlackScreen() {

    }

    /**
     * Empty as well; the call at the start of showLoadSlots therefore changes nothing on screen.
     */
    @Override
    public void showBlackScreen() {

    }

}
