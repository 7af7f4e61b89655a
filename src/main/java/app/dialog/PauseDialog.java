/*
 * Builds the pause panel as a Table with a PAUSE title and four icon buttons: retry, resume, menu
 * and settings. Retry and menu each build a PopupDialog tied to pauseScreen, show pauseScreen's
 * black screen, set screen.pendingAction (1 for retry, 3 for quit) and show the popup on screen's
 * stage. Settings opens a SettingsDialog the same way but leaves pendingAction unchanged. Resume
 * calls pauseScreen.resumeGame() and then pauseScreen.close().
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.GameScreen;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.screens.PauseScreen;
import app.tournament.BaseScreen;
import widgets.SizedIconButton;

public class PauseDialog extends Table {

    /**
     * pauseScreen owns the black screen and is passed to every popup; screen supplies the stage
     * and the pendingAction field.
     */
    public PauseDialog(final PauseScreen pauseScreen, final BaseScreen screen) {
        // Throws ClassCastException unless the application listener is a GameScreen.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        u1(new TextureDrawable(game.atlas.m("mediumDialog")));

        Label label = new Label("PAUSE", new Label.LabelStyle(game.titleFont, new Color(1, 0.54901963f, 0.54901963f, 1)));
        label.B0(Align.center);

        U0(label).q(15f).A(170);

        t1();
        final Table table = new Table();
        U0(table).e(2).z().l(150).A(170);

        final SizedIconButton retryButton = new SizedIconButton("retry", SizedIconButton.defaultSize);
        table.U0(retryButton).g();
        final SizedIconButton resumeButton = new SizedIconButton("play", SizedIconButton.defaultSize);
        table.U0(resumeButton).g();
        table.t1();
        final SizedIconButton quitButton = new SizedIconButton("menu", SizedIconButton.defaultSize);
        table.U0(quitButton).g();
        final SizedIconButton settingsButton = new SizedIconButton("settings", SizedIconButton.defaultSize);
        table.U0(settingsButton).g();

        retryButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // Same title and text as GameEndedDialog's retry popup.
                PopupDialog dialog = new PopupDialog("RETRY", "Watch a video ad\nto retry the game.", false, pauseScreen);
                pauseScreen.showBlackScreen();
                // Written before the popup is shown; quit writes 3 to the same field, so whichever
                // popup was opened last decides the value.
                screen.pendingAction = 1;
                dialog.show(screen.stage);

                return true;
            }
        });

        resumeButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // resumeGame() runs before close(); this path opens no popup and touches no black
                // screen.
                pauseScreen.resumeGame();
                pauseScreen.close();
                return true;
            }
        });

        settingsButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // pauseScreen is passed in as the settings panel. That makes the sound toggle take
                // its PauseScreen branch, and closing settings hides pauseScreen's black screen.
                SettingsDialog dialog = new SettingsDialog(game, pauseScreen);
                pauseScreen.showBlackScreen();
                // Shown on the match screen's stage, like the popups, even though pauseScreen is
                // its panel.
                dialog.show(screen.stage);

                return true;
            }
        });

        quitButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                PopupDialog dialog = new PopupDialog("QUIT MATCH", "Are you sure that\ndo you want to\nleave the match?", false, pauseScreen);
                pauseScreen.showBlackScreen();
                // Quit stores 3, where retry stores 1.
                screen.pendingAction = 3;
                dialog.show(screen.stage);

                // All four listeners here return true without calling the base TouchListener.
                return true;
            }
        });

    }

}
