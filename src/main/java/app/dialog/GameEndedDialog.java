package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.audio.MusicTrack;
import app.audio.SoundClip;
import app.drawable.TextureDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.screens.RewardDialogScreen;
import app.tournament.MainMenuScreen;
import app.tournament.ScreenTransition;
import app.tournament.TournamentScreen;
import widgets.SizedIconButton;

/**
 * A Table rather than a Dialog, with no show() or close(); the caller places it in its own layout.
 */
public class GameEndedDialog extends Table {

    public GameEndedDialog(final RewardDialogScreen rewardScreen,
                           final boolean tournament) {
        // Throws ClassCastException if the application listener is not a GameScreen.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        u1(new TextureDrawable(game.atlas.m("SmallDialog")));

        // Title label in the colour shared by this package's dialogs, centred inside its cell.
        Label label = new Label("GAME ENDED", new Label.LabelStyle(game.titleFont, new Color(1, 0.54901963f, 0.54901963f, 1)));
        label.B0(Align.center);
        U0(label).q(15f).A(310);

        t1();
        final Table table = new Table();
        U0(table).e(2).z().l(68).A(170).q(5f);

        final SizedIconButton homeButton = new SizedIconButton("menu", SizedIconButton.defaultSize);
        table.U0(homeButton).g();
        final SizedIconButton retryButton = new SizedIconButton("retry", SizedIconButton.defaultSize);
        table.U0(retryButton).g();

        retryButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // The popup is tied to rewardScreen even though it is shown on the match screen's
                // stage below.
                PopupDialog dialog = new PopupDialog("RETRY", "Watch a video ad\nto retry the game.", false, rewardScreen);
                // Order: rewardScreen's black screen is shown first, then the flag is set on the
                // match screen, then the popup appears on that screen's stage.
                rewardScreen.showBlackScreen();
                BasePanel panel = rewardScreen.getMatchScreen();
                // Retry stores 1 here, the same value PauseDialog's retry stores; PauseDialog's
                // quit stores 3.
                panel.pendingAction = 1;
                dialog.show(panel.stage);

                // Returns true directly, without calling the base TouchListener.
                return true;
            }
        });
        homeButton.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if(game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("nextButton.wav", SoundClip.class).play();
                }
                // Music is gated by its own key: with music on, game-music.mp3 plays even when
                // sound is off.
                if(game.settings.getBoolean("music.enabled", true)) {
                    game.assets.load("game-music.mp3", MusicTrack.class).play();
                }
                if(tournament) {
                    // State is saved into settings before the switch to TournamentScreen; the
                    // non-tournament path saves nothing.
                    rewardScreen.saveState(game.settings);
                    game.setScreen(new ScreenTransition(game.getScreen(), new TournamentScreen(game)));
                } else {
                    game.setScreen(new ScreenTransition(game.getScreen(), new MainMenuScreen(game)));
                }
                return true;
            }
        });
    }

}
