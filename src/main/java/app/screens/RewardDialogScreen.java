/*
 * Builds the end-of-match panel that offers a video-ad reward. It computes the result of the two
 * teams through MatchResult, picks the ad prompt and the success message from the coins earned,
 * and lays out the ad MenuTable and a CoinCounter above the result and a GameEndedDialog. Like the
 * pause panel, it shares its match screen's stage and forwards confirm and state-saving calls to
 * that screen. refresh lets the match screen handle pending actions and, when that call returns
 * true, clears the ad button's reward view before reloading the coin total.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.dialog.GameEndedDialog;
import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefsStore;
import app.tournament.BaseScreen;
import app.ui.CoinCounter;
import app.ui.MatchResult;
import app.ui.MenuTable;

import pong.game.Team;

import v1.l_2;

public class RewardDialogScreen extends BasePanel {
    private final BaseScreen matchScreen;
    public com.badlogic.gdx.scenes.scene2d.ui.b_2 window;
    private final MenuTable adButton;
    private final CoinCounter coinsLabel;

    public RewardDialogScreen(BaseScreen matchScreen, Team teamA, Team teamB, String opponentType, boolean isTourMatch) {
        this.matchScreen = matchScreen;
        this.stage = matchScreen.stage;

        // The cast assumes the application listener is a GameScreen; any other type throws
        // ClassCastException here.
        GameScreen base = (GameScreen) Gdx.app.getApplicationListener();

        this.blackScreen = new u1.a_2(base.atlas.m("BlackScreen"));
        Window.WindowStyle style = new Window.WindowStyle();

        style.background = new l_2(base.atlas.m("BlackScreen"));
        style.titleFont = base.bodyFont;
        style.titleFontColor = new Color(0.7137255f, 0.9882353f, 0.6392157f, 1);

        this.window = new com.badlogic.gdx.scenes.scene2d.ui.b_2("", style);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        table.S0(true);
        table.w1();
        this.window.v0(table);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 body = new com.badlogic.gdx.scenes.scene2d.ui.c_2();

        table.U0(body).A(440).l(67).g().z();
        MatchResult winner = new MatchResult(teamA, teamB, opponentType);
        String text = "";
        String message = "";

        // A result of zero coins is offered a plain reward and any other result is offered
        // doubled; the prompt and the message shown afterwards follow the same split.
        int coins = winner.coinsEarned;
        if (coins == 0) {
            text = "Watch a video ad to\nreceive the reward.";
            message = "Congratulations! you have\nreceived your reward.";
        } else {
            text = "Watch a video ad to\ndouble the reward.";
            message = "Congratulations! you have\ndoubled your reward.";
        }
        // This is the amount handed to the ad button: 3 coins earned becomes 6, while 0 earned
        // becomes a flat 1 coin.
        coins = (coins > 0)? coins * 2 : 1;

        adButton = new MenuTable(matchScreen, text, true, message, coins);

        body.U0(adButton).z().n().g().A(279).l(61);
        coinsLabel = new CoinCounter(base);
        body.U0(coinsLabel).z().u().l(33).A(134);

        table.t1();
        table.U0(winner).g();
        table.t1();
        table.U0(new GameEndedDialog(this, isTourMatch)).g().A(280).l(150);
        table.t1();
        table.T0().g().b().l(80);

    }

    public BaseScreen getMatchScreen() { return matchScreen; }

    public void saveState(PrefsStore settings) {
        matchScreen.saveState(settings);
    }

    public void show(s1.h_2 stage) { window.H1(stage); }

    public void refresh(GameScreen base) {
        // The ad offer is cleared only when handlePendingActions returns true; otherwise it stays
        // as it is and only the coin total is refreshed.
        if (matchScreen.handlePendingActions()) {
            adButton.clearRewardView();
        }
        if (coinsLabel != null) coinsLabel.setCoins(base.settings.getInt("numberOfCoins"));
    }

    @Override
    public void onConfirm() { matchScreen.onConfirm(); }

    /**
     * Passes the same blackScreen that hideBlackScreen later passes to H0.
     */
    @Override
    public void showBlackScreen() { window.v0(blackScreen); }

    @Override
    public void hideBlackScreen() { window.H0(blackScreen); }
}
