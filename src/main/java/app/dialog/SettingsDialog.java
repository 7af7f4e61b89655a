/*
 * Builds a settings window with three labeled checkboxes bound to "music.enabled", "sound.enabled"
 * and "vibration.enabled". Each box starts from the stored value, defaulting to true, and its
 * handler writes the new state back. The music handler also plays or stops panel.musicKey +
 * ".mp3", and the sound handler calls into panel only when it is a PauseScreen. Unlike the other
 * dialogs, the GameScreen is passed in rather than read from Gdx.app.
 */
package app.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.MusicTrack;
import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import app.scene.EventHandler;
import app.scene.Scene;
import app.scene.SceneEvent;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.screens.PauseScreen;
import widgets.CloseButton;
import widgets.LabeledCheckBox;

/**
 * Audio and vibration settings window. panel supplies musicKey for playing and stopping music, and
 * it hides its black screen when the window closes.
 */
public class SettingsDialog {

    /**
     * Built once; show() and close() act on it.
     */
    private final Dialog window;

    /**
     * panel must not be null, since both the close listener and the music handler dereference it.
     */
    public SettingsDialog(final GameScreen game, final BasePanel panel) {

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("mediumDialog"));
        style.titleFont = game.titleFont;
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog("SETTINGS", style);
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

        // Declared final so the anonymous handlers below can read each box's state.
        final LabeledCheckBox musicCheck, soundCheck, vibrateCheck;

        musicCheck = new LabeledCheckBox(game, "MUSIC", "music");
        table.U0(musicCheck);
        table.t1();

        soundCheck = new LabeledCheckBox(game, "SOUND", "sound");
        table.U0(soundCheck);
        table.t1();

        vibrateCheck = new LabeledCheckBox(game, "VIBRATE", "vibrate");
        table.U0(vibrateCheck);
        close.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                panel.hideBlackScreen();
                close();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The initial state is set before the handler is attached, so this setChecked call cannot
        // reach the handler below.
        musicCheck.setChecked(game.settings.getBoolean("music.enabled", true));
        musicCheck.q(new EventHandler() {
            @Override
            public boolean handle(SceneEvent event) {
                // Stored before being read back on the next line, so the branch follows the box
                // state just written.
                game.settings.putBoolean("music.enabled", musicCheck.isChecked());

                if(game.settings.getBoolean("music.enabled", true)) {
                    // Example: with musicKey "game-music" the track is "game-music.mp3", the same
                    // file GameEndedDialog's home button plays.
                    game.assets.load(panel.musicKey + ".mp3", MusicTrack.class).play();
                } else {
                    game.assets.load(panel.musicKey + ".mp3", MusicTrack.class).stop();
                }

                // Every handler in this class returns false.
                return false;
            }
        });

        soundCheck.setChecked(game.settings.getBoolean("sound.enabled", true));
        soundCheck.q(new EventHandler() {
            @Override
            public boolean handle(SceneEvent event) {
                game.settings.putBoolean("sound.enabled", soundCheck.isChecked());

                // For any other panel type, only the stored setting changes.
                if(panel instanceof PauseScreen) {

                    if(game.settings.getBoolean("sound.enabled", true)) {
                        ((PauseScreen) panel).onHide();
                    } else {
                        ((PauseScreen) panel).onShow();
                    }

                }
                return false;
            }
        });

        vibrateCheck.setChecked(game.settings.getBoolean("vibration.enabled", true));
        vibrateCheck.q(new EventHandler() {
            @Override
            public boolean handle(SceneEvent event) {
                // Vibration only updates the setting; nothing else reacts here.
                game.settings.putBoolean("vibration.enabled", vibrateCheck.isChecked());
                return false;
            }
        });

    }
    public void close() {
        window.m();
    }
    public void show(Scene stage) {
        window.H1(stage);
    }

}
