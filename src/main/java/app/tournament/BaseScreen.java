/*
 * Base for the game's screens: the constructor builds a stage with a root table, a black overlay
 * image and five ball effects, and handlePendingActions turns a rewarded-video result into coins,
 * a screen change or a retry popup. render calls the subclass's updateScene first on every frame.
 * Each subclass shown calls handlePendingActions from updateScene, so rewards are checked once per
 * frame. The match flags decide whether the stage calls run, and the runtime class decides whether
 * the ball effects are drawn.
 */
package app.tournament;

import app.dialog.PopupDialog;
import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefsStore;
import n1.MathUtils;
import pong.game.BallEffect;
import r0.Screen;
import u1.DialogImage;
import w1.q_2;

public abstract class BaseScreen extends BasePanel implements Screen {
    protected String[] clubNames =  new String[]{"Barcelona", "Chelsea", "Dortmund", "Fc_Bayern", "Juventus",
            "Liverpool", "Man_City", "Paris", "Real_Madrid"};
    /**
     * loadTeams in TeamSelectScreen compares team ids against these names with equals, so each
     * entry must match the first CSV column exactly, including case and underscores.
     */
    protected String[] nationNames =  new String[]{"Argentina", "Belgium",
            "Brazil", "England", "France", "Netherlands", "Germany", "Portugal", "Spain", "Italy", "United_States", "Japan", "South_Korea"};
    protected String[] cupNames =  new String[]{"Ocean_Cup", "Gold_Cup", "Gulf_Cup", "Arab_Cup"};

    /**
     * Set by TeamSelectScreen.loadTeams from the saved flag, which reads false when nothing is
     * stored.
     */
    protected boolean packTeamsUnlocked;
    protected BallEffect[] ballEffects;
    public com.badlogic.gdx.scenes.scene2d.ui.c_2 rootTable;

    public GameScreen game;
    /**
     * render runs the stage while isMatchStarted is false or any of isPaused, isMatchOver or
     * isHalfTime is true; videoAdPending is set by onConfirm when no video is ready.
     */
    public boolean isPaused, isMatchStarted, isMatchOver, selectionLocked, videoAdPending, isHalfTime;

    public BaseScreen(GameScreen game) {
        this.game = game;
        stage = new s1.h_2();
        stage.s0(game.viewport);
        rootTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        rootTable.S0(true);
        stage.T(rootTable);
        // showBlackScreen adds this image to the root table and hideBlackScreen removes it; every
        // dialog in the menus is shown after it is added.
        blackScreen = new DialogImage(game.atlas.m("BlackScreen"));

        // Five effects are created once and reused by render, so at most five are on screen at any
        // time.
        ballEffects = new BallEffect[5];
        for (int i = 0; i < ballEffects.length; i++) {
            ballEffects[i] = new BallEffect();
        }
    }

    /**
     * A reward is applied once per earned video because the flag is cleared before the action
     * runs. pendingAction picks the action, and for 2 and 6 rewardCoins is the number of coins added.
     * Returns true only for action 6.
     */
    public boolean handlePendingActions() {
        // a watched video ad grants the reward of the pending action
        if (game.platform.isRewardEarned()) {
            game.platform.setRewardEarned(false);
            // For example, action 2 with rewardCoins 50 and 100 stored coins leaves 150.
            if (pendingAction == 2 || pendingAction == 6) {
                int numberOfCoins = game.settings.getInt("numberOfCoins");
                game.settings.putInt("numberOfCoins", numberOfCoins + rewardCoins);
                if (pendingAction == 6)
                    return true;
            } else if (pendingAction == 1)
                game.setScreen(new ScreenTransition(game.getScreen(), new MatchScreen(game)));
            else if (pendingAction == 7)
                goNext();
        } if (videoAdPending) {
            // The flag is cleared before the popup is built, so a single failed request shows the
            // popup on one frame only, not on every following frame.
            videoAdPending = false;
            showBlackScreen();
            new PopupDialog("Video Ad", "Please check your\ninternet connection\nand try again!",
                    true, this).show(stage);
        }
        return false;
    }

    /** The reward button's video request: action 6, which the screen's onConfirm shows. */
    public void requestReward() {
        pendingAction = 6;
        onConfirm();
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.p(width, height);
    }

    @Override
    public void render(float dt) {
        q_2.a(0, 0, 0, 1);
        updateScene(dt);
        // Outside these states, which means during live play, only updateScene and the ball
        // effects run.
        if (!isMatchStarted || isPaused || isMatchOver || isHalfTime) {
            stage.Q();
            stage.b0();
        }
        // ambient ball effects on every screen but the match
        if (!(this instanceof MatchScreen)) {
            for (int i = 0; i < ballEffects.length; i++) {
                if (ballEffects[i].isFinished()) {
                    // Only finished effects are restarted, with random MathUtils.k values over 0
                    // to 440 and 0 to 782, so running effects are never cut short.
                    ballEffects[i].restart(MathUtils.k(0, 440), MathUtils.k(0, 782),
                            -180, 180);
                }
            }
            game.batch.D();
            // Drawing follows the restart loop, so an effect restarted this frame is drawn in the
            // same frame.
            for (int i = 0; i < ballEffects.length; i++) {
                ballEffects[i].draw(game.batch);
            }
            game.batch.h();
        }
    }

    @Override
    public void showBlackScreen() {
        rootTable.v0(blackScreen);
    }

    @Override
    public void hideBlackScreen() {
        rootTable.H0(blackScreen);
    }

    public abstract void saveState(PrefsStore settings);

    public abstract void goBack();

    public abstract void goNext();

    abstract void updateScene(float dt);

    @Override
    public void resume () {
    }

    @Override
    public void m () {
    }

    @Override
    public void pause () {
    }
}
