/*
 * Builds bars of navigation buttons for several screens: a save/load layout, a team-selection
 * layout, a tournament layout, a reward bar and an end-of-match bar, each chosen by the
 * constructor called. Most buttons play a click sound when the sound.enabled setting is true,
 * which is the default, and then move between screens through BaseScreen.goBack and goNext or a
 * ScreenTransition. A locked selection opens a video-ad PopupDialog instead of moving on, after
 * setting the previous window's pendingAction. The reward fields are shared only by the reward
 * constructor and clearRewardView.
 */
package app.ui;

import app.dialog.PopupDialog;
import app.game.GameScreen;
import app.screens.TournamentSaveLoadScreen;
import app.tournament.BaseScreen;
import app.tournament.MainMenuScreen;
import app.tournament.ScreenTransition;
import app.tournament.TourMenuScreen;
import app.tournament.TournamentScreen;
import widgets.SizedIconButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuTable extends Table {

    /**
     * Set by every constructor except the end-of-match one, which works through its own local
     * gameScreen.
     */
    private GameScreen game;
    /**
     * Created only by the reward constructor when show is true; in every other case it stays null.
     */
    private SizedIconButton rewardButton;
    private Label label;
    /**
     * The reward constructor's rewardText, kept so clearRewardView can put it on the label later.
     */
    private String labelText;
    /**
     * Public so other code can read or reset it; the end-of-match next button sets it on its first
     * accepted press.
     */
    public boolean nextPressed;

    /**
     * Does nothing unless the reward constructor created a reward button. In that case the label
     * it updates is the one built there, and it receives labelText, not the text first shown.
     */
    public void clearRewardView() {
        if (rewardButton != null) {
            rewardButton.n0(false);
            label.H0(labelText);
        }
    }

    /**
     * Save/load layout: back always goes to a new MainMenuScreen, next either returns to prevWindow's
     * stage or, while prevWindow's selection is locked, shows the video ad popup.
     */
    public MenuTable(TournamentSaveLoadScreen screen, BaseScreen prevWindow) {
        game = (GameScreen) Gdx.app.getApplicationListener();

        u1(new v1.l_2(game.atlas.m("tableBoxButtons")));
        w1().r1(-10.0f).q1(-8.0f);

        float hSize = SizedIconButton.smallSize;

        final SizedIconButton backButton = new SizedIconButton("back", hSize);
        U0(backButton).g();

        T0().A(112.0f).g();

        final SizedIconButton nextButton = new SizedIconButton("next", hSize);
        U0(nextButton).g();

        backButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("backButton.wav", v0.b_2.class).e();

                // Always opens a new MainMenuScreen, wherever this bar was reached from.
                MainMenuScreen newScreen = new MainMenuScreen(game);
                game.setScreen(new ScreenTransition(game.getScreen(), newScreen));

                return super.i(event, x, y, pointer, button);
            }
        });

        nextButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // The black screen is shown on prevWindow before either branch, so it is there
                // whether its stage is shown again or a popup opens over it.
                prevWindow.showBlackScreen();

                // A locked selection does not return; the player is asked to watch a video ad for
                // this team instead.
                if (!prevWindow.selectionLocked) {
                    screen.show(prevWindow.stage);
                } else {
                    PopupDialog dialog = new PopupDialog("Video Ad",
                            "Watch the Video Ad\nto play with this team.", false, prevWindow);
                    // 7 is the code every video-ad branch in this class sets; only the reward
                    // button uses 6.
                    prevWindow.pendingAction = 7;
                    dialog.show(prevWindow.stage);
                }

                return super.i(event, x, y, pointer, button);
            }
        });

    }

    /**
     * Team selection layout. The next icon is "play" unless prevWindow is a MainMenuScreen, where it
     * reads "next".
     */
    public MenuTable(final BaseScreen prevWindow, final TeamSelector homeTeamSelector, final TeamSelector awayTeamSelector) {
        game = (GameScreen) Gdx.app.getApplicationListener();

        u1(new v1.l_2(game.atlas.m("tableBoxButtons")));
        w1().r1(-10.0f).q1(-8.0f);

        float size = SizedIconButton.smallSize;
        // Defaults to "play" and switches to "next" only for a MainMenuScreen, so the icon tells
        // the player whether the press starts play.
        String nextIcon = "play";
        if (prevWindow instanceof MainMenuScreen) {
            nextIcon = "next";
        }

        SizedIconButton backButton = new SizedIconButton("home", size);
        U0(backButton).g();
        backButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("backButton.wav", v0.b_2.class).e();

                prevWindow.goBack();

                return super.i(event, x, y, pointer, button);
            }
        });

        T0().A(112.0f).g();

        final SizedIconButton nextButton = new SizedIconButton(nextIcon, size);
        U0(nextButton).g();

        nextButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // Both selectors must be unlocked to advance; if either is locked, the ad popup
                // opens. Unlike the save/load layout, the black screen is shown here only on the
                // locked branch.
                if ((!homeTeamSelector.selectedLocked) && (!awayTeamSelector.selectedLocked))
                    prevWindow.goNext();
                else {
                    prevWindow.showBlackScreen();
                    PopupDialog dialog = new PopupDialog("Video Ad",
                            "Watch the Video Ad\nto play with this\nteam.", false, prevWindow);
                    prevWindow.pendingAction = 7;

                    dialog.show(prevWindow.stage);

                }

                return super.i(event, x, y, pointer, button);
            }
        });

    }

    /**
     * Tournament layout: the same buttons as the team layout, but next is gated on
     * prevWindow.selectionLocked rather than on selector locks.
     */
    public MenuTable(final BaseScreen prevWindow) {
        game = (GameScreen) Gdx.app.getApplicationListener();

        w1().r1(-10.0f).q1(-8.0f);
        u1(new v1.l_2(game.atlas.m("tableBoxButtons")));

        float size = SizedIconButton.smallSize;
        String nextIcon = "play";
        if (prevWindow instanceof MainMenuScreen) {
            nextIcon = "next";
        }

        SizedIconButton backButton = new SizedIconButton("home", size);
        U0(backButton).g();
        backButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("backButton.wav", v0.b_2.class).e();

                prevWindow.goBack();

                return super.i(event, x, y, pointer, button);
            }
        });

        T0().A(112.0f).g();

        final SizedIconButton nextButton = new SizedIconButton(nextIcon, size);
        U0(nextButton).g();

        nextButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // Gated on the window's own flag: an unlocked window advances with no popup and no
                // black screen.
                if (!prevWindow.selectionLocked)
                    prevWindow.goNext();
                else {
                    prevWindow.showBlackScreen();
                    PopupDialog dialog = new PopupDialog("Video Ad",
                            "Watch the Video Ad\nto play in this\ntournament.", false, prevWindow);
                    prevWindow.pendingAction = 7;

                    dialog.show(prevWindow.stage);

                }

                return super.i(event, x, y, pointer, button);
            }
        });

    }

    public MenuTable(final BaseScreen screen, String label, boolean show, String rewardText, int distance) {
        game = (GameScreen) Gdx.app.getApplicationListener();

        // Kept for clearRewardView; the label first shows the separate label argument, not this
        // text.
        labelText = rewardText;

        u1(new v1.l_2(game.atlas.m("tableBoxButtons")));
        Y0();

        Label.LabelStyle style = new Label.LabelStyle(game.captionFont,
                new Color(255.0f / 255.0f, 218.0f / 255.0f, 98.0f / 255.0f, 1.0f));
        // The label parameter shadows the field, so this. is needed to store the Label where
        // clearRewardView can reach it.
        this.label = new Label(label, style);
        this.label.B0(8);

        // With show false there is no reward button, and only the label is added.
        if (show) {
            rewardButton = new SizedIconButton("reward", SizedIconButton.smallSize);
            U0(rewardButton).g().r(-10.0f).t(-8.0f);
            rewardButton.addClickListener(new s1.g_2() {
                @Override
                public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                    // play sound
                    if (game.settings.getBoolean("sound.enabled", true))
                        game.assets.x("nextButton.wav", v0.b_2.class).e();
                    // The action and coins are set after the reward request; rewardCoins takes the
                    // caller's distance.
                    screen.requestReward();
                    screen.pendingAction = 6;
                    screen.rewardCoins = distance;
                    return super.i(event, x, y, pointer, button);
                }
            });
        }
        // Added after the optional reward button, so the label comes second when the button
        // exists.
        U0(this.label).g().r(-10.0f);

    }

    /**
     * result selects the variant: 3 is the final view with a coin total, and other values shape
     * the bar for TourMenuScreen or TournamentScreen windows. coins is used only for the final
     * label.
     */
    public MenuTable(final int result, final BaseScreen prevWindow, int coins) {
        final GameScreen gameScreen = (GameScreen) Gdx.app.getApplicationListener();

        u1(new v1.l_2(gameScreen.atlas.m("tableBoxButtons")));

        w1().r1(-10.0f).q1(-8.0f);

        float size = SizedIconButton.smallSize;
        SizedIconButton backButton = new SizedIconButton("home", size);
        U0(backButton).g();

        //config button
        SizedIconButton configButton = new SizedIconButton("config", size);
        U0(configButton).g();

        SizedIconButton matchBackButton = new SizedIconButton("back", size);
        U0(matchBackButton).g();
        SizedIconButton matchNextButton = new SizedIconButton("next", size);
        U0(matchNextButton).g();

        backButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y,
                              int pointer, int button) {
                // play sound
                if (gameScreen.settings.getBoolean("sound.enabled", true))
                    gameScreen.assets.x("backButton.wav", v0.b_2.class).e();
                // stop music
                gameScreen.assets.x(prevWindow.musicKey + ".mp3" , v0.a_2.class).stop();

                MainMenuScreen newScreen = new MainMenuScreen(gameScreen);
                gameScreen.setScreen(new ScreenTransition(gameScreen.getScreen(), newScreen));
                return super.i(event, x, y, pointer, button);
            }
        });

        configButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y,
                              int pointer, int button) {
                // play sound
                if (gameScreen.settings.getBoolean("sound.enabled", true))
                    gameScreen.assets.x("backButton.wav", v0.b_2.class).e();

                // Passes result on, so the tournament menu opens with the same result code.
                TourMenuScreen newScreen = new TourMenuScreen(gameScreen, result);
                gameScreen.setScreen(new ScreenTransition(gameScreen.getScreen(), newScreen));
                return super.i(event, x, y, pointer, button);
            }
        });

        matchBackButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y,
                              int pointer, int button) {
                // play sound
                if (gameScreen.settings.getBoolean("sound.enabled", true))
                    gameScreen.assets.x("backButton.wav", v0.b_2.class).e();

                prevWindow.goBack();

                return super.i(event, x, y, pointer, button);
            }
        });

        matchNextButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y,
                              int pointer, int button) {
                // Lets goNext run once per bar: for result 1, the first press advances and later
                // presses are ignored. For result 3 every press passes. The sound plays only when
                // the press is accepted.
                if ((!nextPressed) || (result == 3)) {
                    nextPressed = true;
                    // play sound
                    if (gameScreen.settings.getBoolean("sound.enabled", true))
                        gameScreen.assets.x("nextButton.wav", v0.b_2.class).e();

                    prevWindow.goNext();
                }

                return super.i(event, x, y, pointer, button);
            }
        });

        // screen dependent view
        if (result == 3) {
            //hide config button
            configButton.b0();
            //hide the next button
            matchNextButton.b0();
            //hide the back button
            matchBackButton.b0();
            //display a final label
            Label.LabelStyle style = new Label.LabelStyle(gameScreen.smallFont,
                    new Color(255.0f / 255.0f, 218.0f / 255.0f, 98.0f / 255.0f, 1.0f));
            // With 250 coins this reads "you earned 250 coins !".
            Label label = new Label("you earned " + coins + " coins !", style);
            U0(label).s(30.0f);
        } else {
            // Windows that are neither TourMenuScreen nor TournamentScreen keep all four buttons
            // unchanged.
            if (prevWindow instanceof TourMenuScreen) {
                configButton.b0();
                matchNextButton.b0();
                backButton.b0();
                matchBackButton.q1(-280.0f);
            } else if (prevWindow instanceof TournamentScreen) {
                // For TournamentScreen, result 0 and 2 change matchBackButton and result 1
                // switches the next icon to "play".
                if (result == 0) {
                    matchBackButton.n0(false);
                } else if (result == 1) {
                    matchNextButton.setIcon("play", SizedIconButton.smallSize);
                } else if ((result == 2) || (result == 3)) {
                    matchBackButton.n0(false);
                }
            }
        }

    }
}
