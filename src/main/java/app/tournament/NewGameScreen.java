/*
 * Builds the new-challenge screen: a menu bar, a tournament picker with its logo, and a draw-set
 * chooser. Ten cups are listed in a fixed order, and each is marked locked when its name appears
 * in the inherited cupNames. Back and next each wrap their target screen in a ScreenTransition.
 * onConfirm answers a locked-cup prompt by playing whichever video is ready, or by flagging
 * videoAdPending when none is.
 */
package app.tournament;

import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;
import app.game.PrefsStore;
import app.ui.MenuTable;
import app.ui.SelectionTable;
import app.ui.TournamentEntry;
import app.ui.TournamentSelector;
import app.widget.DialogImage;

/**
 * Cup selection for a new challenge: the cups of cupNames show locked, home goes back to the main
 * menu and next opens the group draw of the cup and draw picked here.
 */
public class NewGameScreen extends BaseScreen {
    private final String[] tourNames = {"World_Cup", "Euro_Cup", "African_Cup", "Asian_Cup", "American_Cup",
            "Gold_Cup", "Arab_Cup", "Gulf_Cup", "Ocean_Cup", "Uefa_Champions_League"};

    public NewGameScreen(GameScreen game) {
        super(game);
        rootTable.w1();
        rootTable.u1(new v1.l_2(game.atlas.m("background-menu")));

        c_2 table = new c_2();
        table.w1();
        rootTable.U0(table).A(440).l(67);
        table.U0(new MenuTable(this)).z().n().g().A(279).l(61);
        rootTable.t1();

        TournamentEntry[] tournaments = new TournamentEntry[tourNames.length];
        for (int i = 0; i < tourNames.length; i++) {
            tournaments[i] = new TournamentEntry(tourNames[i]);
            tournaments[i].locked = Arrays.asList(cupNames).contains(tourNames[i]);
        }
        // The logo starts on the first cup's image, World_CupLogo, and the same logo actor is
        // handed to the picker.
        DialogImage logo = new DialogImage(game.atlas.m(tourNames[0] + "Logo"));
        TournamentSelector tournamentPicker = new TournamentSelector("SELECT TOURNAMENT", tournaments, logo);
        tournamentPicker.ownerScreen = this;

        c_2 centerRow = new c_2();
        rootTable.U0(centerRow).l(595);
        centerRow.U0(logo).i();
        centerRow.t1();
        centerRow.U0(tournamentPicker).i();
        centerRow.t1();
        centerRow.U0(new SelectionTable(new String[]{"Random Draw Sets", "Fixed Draw Sets"}, "drawSelected")).i();
    }

    @Override
    public void goBack() {
        // The new screen is created now but becomes the game's screen only when the transition
        // finishes.
        game.setScreen(new ScreenTransition(game.getScreen(), new MainMenuScreen(game)));
    }

    @Override
    public void goNext() {
        game.setScreen(new ScreenTransition(game.getScreen(), new GroupDrawScreen(game)));
    }

    @Override
    void updateScene(float dt) {
        // Runs the inherited pending-action handling on every frame.
        handlePendingActions();
    }

    @Override
    public void d() {
        // Without this call, input would keep going to the previous screen's stage after the
        // transition hands over.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void onConfirm() {
        // A locked cup asks for the rewarded video; without one loaded the connection popup follows.
        if (game.platform.isRewardedVideoLoaded()) {
            game.platform.showRewardedVideo();
        } else if (game.platform.isFallbackVideoLoaded()) {
            game.platform.showFallbackVideo();
        } else {
            // When neither video is ready, only the flag is set, and later frames take it from
            // there.
            videoAdPending = true;
        }
    }

    @Override
    public void saveState(PrefsStore settings) {
    }
}
