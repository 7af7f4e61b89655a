/*
 * Builds the overlay shown while a match is paused: a window on a black background holding a
 * header row with a "GAME PAUSED" MenuTable beside a CoinCounter, then a PauseDialog row, then an
 * empty spacer row. It borrows the stage and music key of the match screen it was built for, and
 * sends resume and confirm actions back to that screen. refresh first lets the match screen handle
 * its pending actions, then reloads the coin total from the "numberOfCoins" setting.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.dialog.PauseDialog;
import app.game.BasePanel;
import app.game.GameScreen;
import app.tournament.BaseScreen;
import app.tournament.MatchScreen;
import app.ui.CoinCounter;
import app.ui.MenuTable;

import v1.l_2;

public class PauseScreen extends BasePanel {
    private final BaseScreen matchScreen;
    public com.badlogic.gdx.scenes.scene2d.ui.b_2 window;
    private final CoinCounter coinsLabel;

    public PauseScreen(BaseScreen matchScreen) {
        this.matchScreen = matchScreen;
        // The stage and music key are taken from the match screen, so this panel works on the same
        // stage the match uses instead of owning one.
        this.stage = matchScreen.stage;
        this.musicKey = matchScreen.musicKey;

        // The cast assumes the application listener is a GameScreen; any other type throws ClassCastException.
        GameScreen base = (GameScreen) Gdx.app.getApplicationListener();

        this.blackScreen = new u1.a_2(base.atlas.m("BlackScreen"));
        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new l_2(base.atlas.m("BlackScreen"));
        style.titleFont = base.titleFont;
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);

        this.window = new com.badlogic.gdx.scenes.scene2d.ui.b_2("", style);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        table.S0(true);
        table.w1();
        this.window.v0(table);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 body = new com.badlogic.gdx.scenes.scene2d.ui.c_2();

        table.U0(body).A(440).l(67).g().z();
        body.U0(new MenuTable(matchScreen, "GAME PAUSED", false, "", 0)).z().n().g().A(279).l(61);
        coinsLabel = new CoinCounter(base);
        body.U0(coinsLabel).z().u().l(33).A(134);

        table.t1();
        table.U0(new PauseDialog(this, matchScreen)).g().A(200).l(230);
        table.t1();
        table.T0().g().b().l(80);



    }

    /**
     * This works only when the screen passed to the constructor is a MatchScreen; any other
     * BaseScreen throws ClassCastException here.
     */
    public void resumeGame() {
        ((MatchScreen) matchScreen).resumeMatch();
    }

    public void show(s1.h_2 stage) { window.H1(stage); }

    /**
     * Pending actions are handled before the coin count is read, so any change they make to
     * "numberOfCoins" is shown in the same refresh.
     */
    public void refresh(GameScreen base) {
        matchScreen.handlePendingActions();
        if (coinsLabel != null) coinsLabel.setCoins(base.settings.getInt("numberOfCoins"));
    }

    public void close() {
        window.m();
        window.b0();
    }

    public void onShow() { }

    public void onHide() { }

    @Override
    public void onConfirm() { matchScreen.onConfirm(); }

    @Override
    public void showBlackScreen() { window.v0(blackScreen); }

    @Override
    public void hideBlackScreen() { window.H0(blackScreen); }

}
