/*
 * Runs one match of a two-paddle, physics-driven ball game in a 440 by 782 area, from reading the
 * match settings through play, half time and full time to the result dialog. The constructor reads
 * persisted settings, builds the world, field, ball, paddles, goals and scoreboard, then shows a
 * start prompt. d installs touch and key handling, and each frame updateScene calls update before
 * drawing. update works through shared flags (isPaused, isHalfTime, isGoalPaused, isMatchOver) and
 * counters (elapsedSeconds, endTimer, the half-tick runs), which gate the clock, goal checks, AI
 * tracking and physics. Tournament matches write their results back to the same settings store
 * under keys suffixed with the tour index.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.dialog.PopupDialog;
import app.game.GameScreen;
import app.game.PrefsStore;
import app.physics.CollisionListener;
import app.screens.PauseScreen;
import app.screens.RewardDialogScreen;

import n1.n_2;

import pong.game.AiTeam;
import pong.game.Arena;
import pong.game.Ball;
import pong.game.Goal;
import pong.game.GoalEffects;
import pong.game.LowerPaddle;
import pong.game.MatchResolver;
import pong.game.Paddle;
import pong.game.PaddleParticles;
import pong.game.ScoreBoard;
import pong.game.UpperPaddle;

import v1.l_2;

/**
 * The fields isPaused, isHalfTime, isMatchStarted, isMatchOver, musicKey, rootTable, stage,
 * blackScreen and pendingAction are not declared here, so they are inherited and shared with
 * BaseScreen.
 */
public class MatchScreen extends BaseScreen {

    /**
     * Set once the goal effect has fired for the current goal, so it fires only once while the
     * ball stays past the line; cleared when play resumes three seconds later.
     */
    boolean goalHandled;
    /**
     * Counts update calls while the match is over or at half time, capped at 400. Its values 1,
     * 30, 60 and 300 schedule the whistles, the overlay-or-ad decision and the interstitial. It is
     * reset to 0 on every frame of live play.
     */
    int endTimer = 0;
    private ScoreBoard scoreBoard;
    private Label statusLabel;
    protected GoalEffects goalEffects;
    private int elapsedSeconds = 0;
    private Paddle homeTeam;
    private Paddle awayTeam;
    private PaddleParticles team1Renderer;
    private PaddleParticles team2Renderer;
    private Arena fieldBuilder;
    private com.badlogic.gdx.graphics.g2d.j fieldTexture;
    private final PauseScreen matchMenu;
    private RewardDialogScreen resultScreen;
    public ImageButton pauseButton;

    /**
     * True from the first frame a goal is detected until the three-second celebration ends; it
     * stops pauseStartTime from being reset on each frame.
     */
    private boolean goalCelebrating = false;
    /**
     * Wall-clock time in milliseconds at which the current goal celebration began.
     */
    private long pauseStartTime;
    /**
     * Set while the ball is beyond 24.4375 and credited to homeTeam when the celebration ends;
     * bottomGoalScored is the counterpart for a ball below 0, credited to awayTeam.
     */
    private boolean topGoalScored = false;
    private boolean bottomGoalScored = false;

    /**
     * Carries the fraction of a second between frames, so elapsedSeconds advances exactly once per
     * accumulated second.
     */
    private float tickAccumulator;

    private String configName;

    private Ball ball;

    private Goal redLeftGoal;
    private Goal redTopGoal;
    private Goal greenRightGoal;
    private Goal greenBottomGoal;
    private Goal blueLeftGoal;
    private Goal blueBottomGoal;
    private Goal yellowRightGoal;
    private Goal yellowTopGoal;

    private String ballType;
    private String matchTime;
    private String levelName;
    private int matchLength;

    /**
     * Stops the clock during a goal celebration without stopping physics or input.
     */
    private boolean isGoalPaused;

    private com.badlogic.gdx.graphics.g2d.j yellowCardTexture;
    private com.badlogic.gdx.graphics.g2d.j redCardTexture;

    /**
     * One yellow-card flag per team. A second booking turns it into the matching red flag, ends
     * the match and triggers the three-goal award.
     */
    private boolean team1Carded;
    private boolean team1RedCarded;
    private boolean team2Carded;
    private boolean team2RedCarded;
    /**
     * Consecutive whole seconds the ball has spent on one side of the 391 line. Each run resets
     * the other, a goal resets both, and a run above 13 books a team.
     */
    private long leftHalfTicks;
    private long rightHalfTicks;

    /**
     * Limits the three-goal award to once per match, even if both teams end up red-carded.
     */
    private boolean scoreAdjusted;
    /**
     * Frames spent with the ball past a goal line during the current goal. Vibration fires at 8
     * and the cheer starts at 5. It resets to 0 when play resumes.
     */
    int cheerCount;
    private String component;
    private String endMode;
    private String fieldName;

    private boolean isTourMatch;
    private String tourName;
    private int round;

    /**
     * True for a tournament second leg. Only then are lastScoreTeam1/2 read and the two-leg
     * aggregate used at full time.
     */
    private boolean isAway;
    /**
     * First-leg scores, loaded in readSettings for second legs; saveState writes them only after a
     * first leg.
     */
    private int lastScoreTeam1;
    private int lastScoreTeam2;

    /**
     * Passed to the AI paddle. It also decides how the two-leg goals are mapped and which side
     * gets the louder cheer.
     */
    private boolean isPlayer1AtHome;
    /**
     * Chooses per-side cheer values in checkGoalScored and is passed to AiTeam.
     */
    private boolean isHomeAway;

    private final World world;
    /**
     * Set when leaving has to wait for an interstitial. update polls isInterstitialClosed each
     * frame and then calls leaveMatch.
     */
    private boolean leaveAfterInterstitial;
    /**
     * Set after the end-of-half or end-of-match interstitial is shown, so the delayed dialog or
     * half-time prompt opens once the ad closes.
     */
    private boolean adPending;
    /**
     * Set at endTimer 60 when an interstitial is loaded. While it is set, updateScene shows the
     * wait message, until endTimer reaches 300 and the ad is shown.
     */
    private boolean interstitialPending;

    /**
     * The setup order matters. readSettings runs first because the field, ball, level, end mode
     * and music names feed the builders. createField comes before createPlayers because the
     * paddles and the AI take the Arena. initScoreboard needs both paddles. The pause button must
     * exist before showStartMessage uses it.
     */
    public MatchScreen(GameScreen game) {
        super(game);

        // -------------------------------------------------
        //    Initialize match data from persisted settings.
        // -------------------------------------------------
        readSettings(game.settings);

        // -------------------------------------------------
        //    Stop the selected music track.
        // -------------------------------------------------
        game.assets.x(musicKey + ".mp3", v0.a_2.class).stop();

        game.platform.setBannerVisible(false);

        // -------------------------------------------------
        //    Create the physics world without gravity.
        // -------------------------------------------------
        world = new World(new n_2(0.0F, 0.0F), false);

        // -------------------------------------------------
        //    Build the field walls, then create the ball,
        //    the paddles and the goals.
        // -------------------------------------------------
        createField(game.atlas);
        createPlayers(game.atlas);

        // -------------------------------------------------
        //    Create the scoreboard and set the match length.
        // -------------------------------------------------
        initScoreboard();

        // -------------------------------------------------
        //    Set up the pause button
        // -------------------------------------------------
        var pauseTex = fieldName.equals("field2") ? "pause2" : "pause";
        // Field "field2" uses the "pause2" image; every other field uses "pause".
        pauseButton = new ImageButton(new l_2(game.atlas.m(pauseTex)));

        // Add the pause button to the stage
        stage.T(pauseButton);

        // Resize the button to 1/1.3 of the original size
        pauseButton.k0(pauseButton.O() / 1.3f,  pauseButton.C() / 1.3f);

        // Position the button on the right side and centered vertically
        float xPosition = 440 - pauseButton.O() - 20;
        // Puts the button 20 units in from the right edge of 440 and centres it in the 782 height.
        // For example, a 52 by 52 button after scaling lands at x 368, y 365.
        float yPosition = (782 - pauseButton.C()) / 2;
        pauseButton.i0(xPosition, yPosition);

         // -------------------------------------------------
        //    Add button behavior
        // -------------------------------------------------

        pauseButton.q(new s1.g_2() {
            // Plays nextButton.wav and the match track when those settings are on (both default to
            // on), then opens the pause menu; returning true marks the press as handled.
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                //Play the buttons sound
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.x("nextButton.wav", v0.b_2.class).e();
                }
                //Play the background music
                if (game.settings.getBoolean("music.enabled", true)) {
                    game.assets.x(musicKey + ".mp3", v0.a_2.class).e();
                }

                pauseMatch();

                return true;
            }
        });

        // -------------------------------------------------
        //    Ready the initial match prompt before play begins.
        // -------------------------------------------------
        showStartMessage();

        // -------------------------------------------------
        //    Create the pause/settings overlay shown during gameplay.
        // -------------------------------------------------
        matchMenu = new PauseScreen(this);
    }

    /**
     * Runs only during live play, meaning not paused, over, goal-paused or at half time. For
     * example, with 0.98 accumulated and a 0.05 frame, the total of 1.03 adds one second and
     * carries 0.03 forward.
     */
    private void updateClock() {
        if (!isPaused && !isMatchOver && !isGoalPaused && !isHalfTime) {
            tickAccumulator += Gdx.graphics.getDeltaTime();

            if (tickAccumulator >= 1) {
                elapsedSeconds++;
                tickAccumulator -= 1;

                // Each whole second, the ball's position value times 32 is compared with 391,
                // which is the start height (12.21875 × 32). This extends the run on one side and
                // restarts the other, and update books a team when a run passes 13.
                if (ball.getPosition().m * 32.0f  < 391.0f) {
                    leftHalfTicks++;
                    rightHalfTicks = 0;
                }
                else {
                    rightHalfTicks++;
                    leftHalfTicks = 0;
                }
            }

            // Update the scoreboard every loop
            scoreBoard.setTime(elapsedSeconds);
        }
    }

    /**
     * Builds the scoreboard from both paddles, so it must run after createPlayers. It maps the
     * time code to seconds: "s150" gives 150, "s120" gives 120 and anything else 90, which puts
     * half time at 75, 60 or 45.
     */
    private void initScoreboard() {
        scoreBoard = new ScoreBoard(homeTeam, awayTeam, fieldName);
        if (matchTime.equals("s150")) {
            matchLength = (150);
        }
        else if (matchTime.equals("s120")) {
            matchLength = (120);
        }
        else {
            matchLength = (90);
        }
    }

    /**
     * Creates the ball, the home paddle and, depending on component, either a touch-driven or an
     * AI away paddle, then the eight goal sensors and the collision listener that receives both
     * particle renderers and all eight goals. The ball's creation point (220, 391) and its
     * transform (6.875, 12.21875) match through the factor 32.
     */
    private void createPlayers(com.badlogic.gdx.graphics.g2d.i_2 atlas) {
        ball = new Ball(world, ballType, 220.0f, 391.0f);
        ball.setTransform(6.875f, 12.21875f, 0);

        homeTeam = new UpperPaddle(world, 220.0f, 195.5f, fieldBuilder);

        // "userPlayer" makes a second touch paddle; "aiPlayer" makes an AiTeam given the level,
        // the two home/away flags and the arena.
        switch (component) {
            case "userPlayer":
                awayTeam = new LowerPaddle(world, 220.0f, 651.6666f, fieldBuilder);
                break;

            case "aiPlayer":
                awayTeam = new AiTeam(world, 220.0f, 651.6666f);
                ((AiTeam) awayTeam).level = levelName;
                ((AiTeam) awayTeam).playerAway = !isPlayer1AtHome;
                ((AiTeam) awayTeam).homeAway = isHomeAway;
                ((AiTeam) awayTeam).setArena(fieldBuilder);
                break;
        }

        // Add particle effects for each team
        team1Renderer = new PaddleParticles(homeTeam);
        team2Renderer = new PaddleParticles(awayTeam);

        // Eight goal sensors, two for each colour, all handed to the collision listener and drawn
        // every frame on field1 only.
        redLeftGoal = new Goal("Red", "Left", new n_2(-16f, 372.38098f));
        redTopGoal = new Goal("Red", "Top", new n_2(-5f, 740f));
        greenRightGoal = new Goal("Green", "Right", new n_2(398f, -5f));
        greenBottomGoal = new Goal("Green", "Bottom", new n_2(282f, -16f));
        blueLeftGoal = new Goal("Blue", "Left", new n_2(-16f, -5f));
        blueBottomGoal = new Goal("Blue", "Bottom", new n_2(-5f, -16f));
        yellowRightGoal = new Goal("Yellow", "Right", new n_2(398f, 372.38098f));
        yellowTopGoal = new Goal("Yellow", "Top", new n_2(282f, 740f));

        // Add a contact listener to the world
        CollisionListener listener = new CollisionListener(team1Renderer, team2Renderer,
                redLeftGoal, redTopGoal, greenRightGoal, greenBottomGoal, blueLeftGoal, blueBottomGoal, yellowRightGoal, yellowTopGoal);
        world.y(listener);

        // Load sprites
        yellowCardTexture = atlas.m("yellowCard");
        redCardTexture = atlas.m("redCard");

        goalEffects = new GoalEffects();
    }

    /**
     * Keeps the Arena in fieldBuilder because createPlayers hands it to the paddles; the texture
     * is looked up under the field's name.
     */
    private void createField(com.badlogic.gdx.graphics.g2d.i_2 atlas) {
        // Create the walls
        fieldBuilder = new Arena(world, configName);

        // Load the field graphic
        fieldTexture = atlas.m(fieldName);
    }

    /**
     * Reuses the statusLabel created in showStartMessage, so that must have run first. The next
     * touch handled in d removes the label and starts the second half.
     */
    private void showHalfTimeMessage() {
        // ---------------------------------------------
        //    Display the prompt to start the second half
        // ---------------------------------------------
        rootTable.s1();
        showBlackScreen();
        statusLabel.H0("TOUCH\nTHE SCREEN\nTO START\nTHE SECOND HALF");
        rootTable.U0(statusLabel).c();
        rootTable.n0(true);
    }
    /**
     * Runs once, from the constructor. Setting isPaused holds the clock, goal checks and physics
     * until the first touch, which d uses to set isMatchStarted.
     */
    private void showStartMessage() {
        // ---------------------------------------------
        //    Display the start message
        // ---------------------------------------------
        statusLabel = new Label(
                "TOUCH\nTHE SCREEN\nTO START\nTHE MATCH",
                new Label.LabelStyle(game.titleFont, Color.e)
        );
        statusLabel.B0(1);
        showBlackScreen();
        rootTable.U0(statusLabel).c();
        isPaused = true;
        pauseButton.n0(false);
        rootTable.n0(true);
    }

    private boolean isAway() {
        return isAway;
    }

    /**
     * Knockout rounds where a draw at full time does not end the match. For example, World_Cup
     * round 3 and American_Cup round 5 qualify, while American_Cup round 4 does not.
     */
    private boolean isSingleMatchKnockout() {
        // Cup tournaments play single knockout matches from round 3, American_Cup from round 5, and
        // Uefa_Champions_League only in round 12.
        return ((tourName.equals("World_Cup") || tourName.equals("African_Cup") || tourName.equals("Asian_Cup") || tourName.equals("Euro_Cup") || tourName.equals("Gold_Cup") || tourName.equals("Arab_Cup") || tourName.equals("Gulf_Cup") || tourName.equals("Ocean_Cup")) && round >= 3) || (tourName.equals("American_Cup") && round >= 5) || (tourName.equals("Uefa_Champions_League") && round == 12);
    }

    /**
     * Friendly matches read unsuffixed keys. Tournament matches append the tour index, so tour 2
     * reads "fieldSelected2", "round2" and so on, and the stored completion flag and default
     * scores are reset before play.
     */
    private void readSettings(PrefsStore system){
        // ---------------------------------------------
        //    Read the component and playMode values.
        // ---------------------------------------------
        component = system.getString("component");

        String playMode = system.getString("playMode");

        if (playMode.equals("Friendly")) {  // Friendly Match
            fieldName = system.getString("fieldSelected");
            ballType = system.getString("ballSelected");
            matchTime = system.getString("matchTimeSelected");
            levelName = system.getString("levelSelected");
            endMode = system.getString("endModeSelected");
            musicKey = system.getString("musicSelected");

            isTourMatch = (false);
        }
        else {  // Tournament Match
            int tour = system.getInt("Tour");

            fieldName = system.getString("fieldSelected" + tour);
            ballType = system.getString("ballSelected" + tour);
            matchTime = system.getString("matchTimeSelected" + tour);
            levelName = system.getString("levelSelected" + tour);
            endMode = system.getString("endModeSelected" + tour);
            musicKey = system.getString("musicSelected" + tour);

            isTourMatch = (true);
            tourName = (system.getString("tourSelected" + tour));
            round = (system.getInt("round" + tour));
            isAway = (system.getBoolean("isAway" + tour, false));
            isPlayer1AtHome = (system.getBoolean("isPlayer1AtHome" + tour, false));
            isHomeAway = (system.getBoolean("isHomeAway" + tour, false));

            // Only second legs load the first-leg scores; otherwise both stay at their default of
            // 0.
            if (isAway) {
                lastScoreTeam1 = system.getInt("lastScoreTeam1" + tour);
                lastScoreTeam2 = system.getInt("lastScoreTeam2" + tour);
            }

            system.putInt("modeTable" + tour, (2));
            system.putBoolean("isMatchCompleted" + tour, (false));

            //Set Scores To Default Value
            system.putInt("scoreTeam1" + tour, (0));
            // Uses lastScoreTeam1, so for a first leg the stored value is 0 + 3 = 3.
            system.putInt("scoreTeam2" + tour, (lastScoreTeam1 + 3));
        }
        // Falls back to "game-music" when no track was chosen, because the constructor, the pause
        // button and resumeMatch all load musicKey + ".mp3".
        if (musicKey.equals("")) musicKey = ("game-music");
    }

    /**
     * Called directly, or by update once an interstitial closes. Tournament matches return to the
     * tournament screen and friendlies to the main menu, both through a ScreenTransition.
     */
    private void leaveMatch(){
        // ---------------------------------------------
        //    Leave the match for the tournament screen
        //    or the main menu.
        // ---------------------------------------------
        if (isTourMatch){
            game.setScreen(new ScreenTransition(this, new TournamentScreen(game)));
            }
        else {
            game.setScreen(new ScreenTransition(this, new MainMenuScreen(game)));
        }
    }

    /**
     * Called from updateScene on every frame while interstitialPending is true.
     */
    private void showWaitMessage() {
        // ---------------------------------------------
        //    Display the waiting for ad to load message
        // ---------------------------------------------
        rootTable.s1();
        showBlackScreen();
        rootTable.U0(new Label(
                "Please wait...",
                new Label.LabelStyle(game.bodyFont, Color.e)
        ));
        rootTable.n0(true);
    }

    /**
     * Both navigation callbacks are empty; leaving goes through onConfirm and leaveMatch instead.
     */
    @Override public void goNext() { }

    @Override public void goBack() { }

    /**
     * Detects a goal when the ball's position value leaves the range 0 to 24.4375 (24.4375 × 32 =
     * 782), then runs a three-second celebration before crediting the goal and resetting
     * positions. It is called on every live frame, so the first block repeats while the ball stays
     * out, and the timed block runs on the first frame past the 3000 ms mark.
     */
    private void checkGoalScored() {
        if (ball.getPosition().m < 0 || ball.getPosition().m > 24.4375f) {
            // goalHandled limits each goal to a single effect trigger, at 0 for the low side and
            // 782 for the high side.
            if (ball.getPosition().m < 0 && !goalHandled) {
                goalEffects.trigger(220.0f, 0f, 0f, 180f);
                goalHandled = true;
            }
            if (ball.getPosition().m > 24.4375f && !goalHandled) {
                goalEffects.trigger(220.0f, 782.0f, 0f, -180f);
                goalHandled = true;
            }

            // Freezes the clock until the celebration ends.
            isGoalPaused = true;

            // cheerCount rises by one on each frame here, so the vibration happens once, on the
            // ninth frame of the goal.
            if (game.settings.getBoolean("vibration.enabled", true)){
                if (cheerCount == 8)
                    Gdx.input.vibrate(100);
            }
            if (ball.getPosition().m < 0) bottomGoalScored = true;
            if (ball.getPosition().m > 24.4375f) topGoalScored = true;

            // In home-away matches, when isPlayer1AtHome is set, the cheer gets 1.0 for a ball
            // beyond 24.4375 and 0.3 for a ball below 0; the values swap otherwise. All other
            // matches always use 1.0.
            if (isHomeAway){
                if (isPlayer1AtHome) {
                if (topGoalScored) game.assets.x("cheer.mp3", v0.a_2.class).M(1.0f);
                if (bottomGoalScored) game.assets.x("cheer.mp3", v0.a_2.class).M(.3f);
                }
                else {
                    if (topGoalScored) game.assets.x("cheer.mp3", v0.a_2.class).M(.3f);
                    if (bottomGoalScored) game.assets.x("cheer.mp3", v0.a_2.class).M(1.0f);
                }
            }
            else {
                game.assets.x("cheer.mp3", v0.a_2.class).M(1.0f);
            }

            // With sound on, the cheer starts once, on the sixth frame of the goal.
            if (game.settings.getBoolean("sound.enabled", true)) {
                if (cheerCount == 5) {
                    game.assets.x("cheer.mp3", v0.a_2.class).e();
                }
            }
            cheerCount++;

            // Records the start only on the first frame, so the 3000 ms wait is measured from the
            // goal itself.
            if (!goalCelebrating) {
                pauseStartTime = System.currentTimeMillis();
                goalCelebrating = true;
            }

            // Clears both possession runs, so a booking count starts fresh after each goal.
            leftHalfTicks = 0;
            rightHalfTicks = 0;
        }

        long currentTime = System.currentTimeMillis();
        // For example, a goal seen at 10000 ms resumes play on the first frame after 13000 ms.
        if (goalCelebrating && currentTime > pauseStartTime + 3000) {
            // A ball below 0 counts for awayTeam and restarts at 7.109375 (227.5 after × 32). A
            // ball beyond 24.4375 counts for homeTeam and restarts at 17.291666 (about 553.3).
            if (bottomGoalScored) {
                awayTeam.team.goals++;
                bottomGoalScored = false;
                ball.setTransform(6.875f, 7.109375f, 0);
            }
            if (topGoalScored) {
                homeTeam.team.goals++;
                topGoalScored = false;
                ball.setTransform(6.875f, 17.291666f, 0);
            }

            // 20.364582 × 32 ≈ 651.67, the away paddle's creation height. The ball's speed and
            // spin are zeroed, so play restarts from rest.
            homeTeam.setTransform(6.875f, 4.8875f, 0);
            awayTeam.setTransform(6.875f, 20.364582f, 0);
            ball.setLinearVelocity(0,0);
            ball.setAngularVelocity(0);

            cheerCount = 0;

            if (game.settings.getBoolean("sound.enabled", true)) {
                game.assets.x("referee-whistle.wav", v0.b_2.class).e();
            }
            goalCelebrating = false;

            // Clearing these lets the clock run again and lets the next goal fire its effect.
            isGoalPaused = false;
            goalHandled = false;
        }
    }

    /**
     * Calls update before drawing, so each frame's state changes show in the same frame. The draw
     * order is: field, scoreboard, paddles with the ball between them, particles, field1's goal
     * sensors and effects, card icons, and the pause button.
     */
    @Override
    void updateScene(float delta) {
        // Advance the match logic
        update(delta);

        //---------------------------------------------
        // Set up the game batch
        //---------------------------------------------
        game.batch.D();

        //---------------------------------------------
        // Draw the background
        //---------------------------------------------
        if (fieldTexture != null)
            game.batch.w(fieldTexture, 0,0);

        //---------------------------------------------
        // Draw the scoreboard
        //---------------------------------------------
        scoreBoard.draw(game.batch);

        //---------------------------------------------
        // Draw the paddles and the ball
        //---------------------------------------------
        homeTeam.draw(game.batch);
        ball.draw(game.batch);
        awayTeam.draw(game.batch);

        //---------------------------------------------
        // Draw the players particles
        //---------------------------------------------
        team1Renderer.render(game.batch);
        team2Renderer.render(game.batch);

        //---------------------------------------------
        // Draw the Goal sensor particles
        //---------------------------------------------
        if (fieldName.equals("field1")) {
            // Goal sensors and goal effects are drawn only on field1, but goals are detected on
            // every field.
            redLeftGoal.draw(game.batch);
            redTopGoal.draw(game.batch);
            greenRightGoal.draw(game.batch);
            greenBottomGoal.draw(game.batch);
            blueLeftGoal.draw(game.batch);
            blueBottomGoal.draw(game.batch);
            yellowRightGoal.draw(game.batch);
            yellowTopGoal.draw(game.batch);

            goalEffects.draw(game.batch);
        }

        //---------------------------------------------
        // Draw the card icons
        //---------------------------------------------
        if (team1Carded)
            game.batch.w(yellowCardTexture, homeTeam.getPosition().l * 32.0f + 20.0f, homeTeam.getPosition().m * 32.0f + 20.0f);
        // Card icons are drawn at each paddle's position times 32, offset by 20 in each
        // coordinate. A team never shows yellow and red at once, because a red booking clears the
        // yellow flag.
        if (team1RedCarded)
            game.batch.w(redCardTexture, homeTeam.getPosition().l * 32.0f + 20.0f, homeTeam.getPosition().m * 32.0f + 20.0f);

        if (team2Carded)
            game.batch.w(yellowCardTexture, awayTeam.getPosition().l * 32.0f + 20.0f, awayTeam.getPosition().m * 32.0f + 20.0f);
        if (team2RedCarded)
            game.batch.w(redCardTexture, awayTeam.getPosition().l * 32.0f + 20.0f, awayTeam.getPosition().m * 32.0f + 20.0f);

        // The pause button is drawn only during live play after the first touch.
        if (!isPaused && !isMatchOver && isMatchStarted) {
            pauseButton.w(game.batch, 1f);
        }
        //---------------------------------------------
        // Reset the batch
        //---------------------------------------------
       game.batch.h();

        //---------------------------------------------
        // If ads are loading draw the loading text
        //---------------------------------------------
        if (interstitialPending) {
            showWaitMessage();
        }
    }

    //---------------------------------------------
    // Save final match results and mode state before
    // leaving the screen.
    //---------------------------------------------
    @Override
    public void saveState(PrefsStore settings) {
        // Writes both teams and the completion flag under the tour index. The score is saved as
        // the first-leg score only when this was not the away leg, so readSettings can load it for
        // the return match. For example, a 2-1 first leg in tour 1 stores lastScoreTeam11 = 2 and
        // lastScoreTeam21 = 1.
        int tour = settings.getInt("Tour");

        settings.putValue("teamSelected" + tour, homeTeam.team);
        settings.putValue("team2Selected" + tour, awayTeam.team);
        settings.putInt("modeTable"+tour, (2));
        if (!isAway){
            settings.putInt("lastScoreTeam1"+tour, homeTeam.team.goals);
            settings.putInt("lastScoreTeam2"+tour, awayTeam.team.goals);
        }
        settings.putBoolean("isMatchCompleted"+tour, (true));
    }

    /**
     * Setting isPaused stops the clock, the goal checks and physics stepping in update, and keeps
     * matchMenu refreshed every frame.
     */
    public void pauseMatch() {
        isPaused = true;
        pauseButton.n0(false);
        matchMenu.show(stage);
    }

    /**
     * Clearing isPaused lets update resume play. When music is enabled, it calls stop on the match
     * track.
     */
    public void resumeMatch() {
        isPaused = false;
        pauseButton.n0(true);

        if (game.settings.getBoolean("music.enabled", true)) {
            game.assets.x(musicKey + ".mp3", v0.a_2.class).stop();
        }
    }


    /**
     * Per-frame logic, in this order: leave after an ad, refresh open dialogs, half-time and
     * full-time checks, bookings and the red-card award, the clock, the goal check and AI,
     * endTimer scheduling, the interstitial, physics, and finally resetting endTimer during live
     * play. Most checks run on every frame, so their flags are what stop them from repeating.
     */
    public void update(float delta) {

        // ---------------------------------------------
        //    Leave the match once the interstitial has closed.
        // ---------------------------------------------
        if (leaveAfterInterstitial && game.platform.isInterstitialClosed()) {
            leaveAfterInterstitial = false;
            leaveMatch();
        }

        // ---------------------------------------------
        //    Keep dialog animations running while overlays are open.
        // ---------------------------------------------
        if (isPaused) {
            matchMenu.refresh(game);
        }
        if (isMatchOver && resultScreen != null) {
            resultScreen.refresh(game);
        }

        // ---------------------------------------------
        //    Show the halftime overlay at the configured half-length timestamp.
        // ---------------------------------------------
        if (elapsedSeconds == matchLength / 2) {
            // Exact equality with half the length, for example 45 in a 90-second match.
            isHalfTime = true;
        }

        // ---------------------------------------------
        //    Process full-time outcomes according to the selected end mode.
        // ---------------------------------------------
        else if (elapsedSeconds > matchLength) {
            // In golden-goal mode, elapsedSeconds is set back to matchLength whenever it passes
            // it, whatever the play mode.
            if (endMode.equals("endMatchGoldGoal"))
                elapsedSeconds = matchLength;

            // playMode is read from the home paddle; any value other than "Friendly" or "Tour"
            // never ends the match here.
            switch (homeTeam.playMode) {
                case "Friendly":
                    // A friendly ends on any decisive score, and on a draw only in endMatchNormal
                    // mode. For example, 2-2 under golden goal plays on until someone scores.
                    if (homeTeam.team.goals == awayTeam.team.goals) {
                        if (endMode.equals("endMatchNormal"))
                            isMatchOver = true;
                    }
                    else
                        isMatchOver = true;
                    break;

                case "Tour":
                    // In the rounds where isSingleMatchKnockout holds, a draw does not end the match.
                    if (isSingleMatchKnockout()) {
                        // For example, 1-1 in World_Cup round 4 plays on, while 2-1 ends it.
                        if (homeTeam.team.goals != awayTeam.team.goals)
                            isMatchOver = true;
                    }
                    else {
                        // On a second leg, the current goals and the stored first-leg goals are
                        // assigned to each team according to which side player one has at home,
                        // and MatchResolver decides; a null winner keeps play going. All other
                        // non-knockout matches end at full time.
                        if (isAway()) {
                            if (isPlayer1AtHome) {
                                homeTeam.team.matchGoals =(homeTeam.team.goals);
                                awayTeam.team.matchGoalsAgainst =(awayTeam.team.goals);
                                homeTeam.team.matchGoalsAgainst =(lastScoreTeam1);
                                awayTeam.team.matchGoals =(lastScoreTeam2);
                            }
                            else {
                                homeTeam.team.matchGoalsAgainst = (homeTeam.team.goals);
                                awayTeam.team.matchGoals =(awayTeam.team.goals);
                                homeTeam.team.matchGoals =(lastScoreTeam1);
                                awayTeam.team.matchGoalsAgainst =(lastScoreTeam2);
                            }
                            if (MatchResolver.getTwoLegWinner(homeTeam.team, awayTeam.team) != null)
                                isMatchOver = true;
                        }
                        else
                            isMatchOver = true;
                    }
                    break;
            }
        }

        // ---------------------------------------------
        //    Apply prolonged-possession discipline penalties and booking logic.
        // ---------------------------------------------
        if (leftHalfTicks > 13) {
            // Fourteen straight seconds with the ball's value below 391 books team1: first a
            // yellow, then on a second booking a red that ends the match.
            if (game.settings.getBoolean("sound.enabled", true)) {
                game.assets.x("referee-whistle.wav", v0.b_2.class).e();
            }
            leftHalfTicks = 0;
            if (team1Carded) {
                team1RedCarded = true;
                team1Carded = false;
                isMatchOver = true;
            }
            else {
                team1Carded = true;
            }
        }
        // The same rule for team2, counted while the value is 391 or more.
        if (rightHalfTicks > 13) {
            if (game.settings.getBoolean("sound.enabled", true)) {
                game.assets.x("referee-whistle.wav", v0.b_2.class).e();
            }
            rightHalfTicks = 0;
            if (team2Carded) {
                team2Carded = false;
                team2RedCarded = true;
                isMatchOver = true;
            }
            else {
                team2Carded = true;
            }
        }

        // ---------------------------------------------
        //    Award a 3-goal advantage once when a red-card lock is triggered.
        // ---------------------------------------------
        if (team1RedCarded && !scoreAdjusted) {
            // Puts the other team three goals ahead of the red-carded team. For example, team1 red
            // at 1-0 sets the away goals to 1 + 3 = 4.
            awayTeam.team.goals = homeTeam.team.goals + 3;
            scoreAdjusted = true;
        }
        if (team2RedCarded && !scoreAdjusted) {
            homeTeam.team.goals = awayTeam.team.goals + 3;
            scoreAdjusted = true;
        }

        // ---------------------------------------------
        //    Advance the match timer, then check goals and the AI.
        // ---------------------------------------------
        updateClock();

        // Goal detection and AI tracking run only during live play. isGoalPaused does not block
        // them, so the celebration can finish.
        if (!isPaused && !isMatchOver && !isHalfTime) {
            checkGoalScored();

            // ---------------------------------------------
            //    Let the AI follow the ball unless the top goal was just scored.
            // ---------------------------------------------
            if (awayTeam instanceof AiTeam) {
                // The AI stops tracking while a goal beyond 24.4375 is being celebrated.
                if (!topGoalScored) {
                    ((AiTeam) awayTeam).trackBall(ball);
                }
            }
        }

        // Runs on every frame once the match is over or at half time.
        if (isMatchOver || isHalfTime) {
            // ---------------------------------------------
            //    Allow a short hold before routing to match result / end-match dialog.
            // ---------------------------------------------
            if (endTimer == 1 || endTimer == 30) {
                // The whistle plays on the first and thirtieth frames of the hold.
                pauseButton.n0(false);
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.x("referee-whistle.wav", v0.b_2.class).e();
                }
            }
            // Capped at 400, so the counter stays bounded while waiting for a touch or a dialog.
            if (endTimer < 400)
                endTimer++;

            // ---------------------------------------------
            //    Show the appropriate end-of-half or end-of-match overlay.
            // ---------------------------------------------
            if (endTimer == 60) {
                // At frame 60 the code either queues an interstitial, to be shown at 300, or opens
                // the result dialog or half-time prompt straight away.
                if (game.platform.isInterstitialLoaded()) {
                    interstitialPending = true;
                }
                else {
                    // ---------------------------------------------
                    //    Show the appropriate end-of-half or end-of-match overlay.
                    // ---------------------------------------------
                    if (isMatchOver) {
                        // The result dialog gets both teams, component and isTourMatch, and the
                        // pause menu is closed so only the result overlay remains.
                        resultScreen = new RewardDialogScreen(this, homeTeam.team, awayTeam.team, component, isTourMatch);

                        // ---------------------------------------------
                        //    Render the result dialog over the current match UI.
                        // ---------------------------------------------
                        resultScreen.show(stage);
                        matchMenu.close();
                    }
                    else if (isHalfTime) {
                        showHalfTimeMessage();
                    }
                }
            }

            // ---------------------------------------------
            //    Open the dialog that was delayed by the interstitial ad.
            // ---------------------------------------------
            if (game.platform.isInterstitialClosed() && adPending) {

            // ---------------------------------------------
            //    Show the appropriate end-of-half or end-of-match overlay.
            // ---------------------------------------------
            if (isMatchOver) {
                // The same choice as at frame 60, made once the interstitial shown at 300 has
                // closed. adPending is cleared, so this runs only once.
                resultScreen = new RewardDialogScreen(this, homeTeam.team, awayTeam.team, component, isTourMatch);

                // ---------------------------------------------
                //    Render the result dialog over the current match UI.
                // ---------------------------------------------
                resultScreen.show(stage);
                matchMenu.close();
            }
            else if (isHalfTime) {
                showHalfTimeMessage();
            }
                adPending = false;
            }
        }

        // ---------------------------------------------
        //    Show the pending interstitial once the hold is long enough.
        // ---------------------------------------------
        if (endTimer == 300 && interstitialPending) {
            // The wait message shows from frame 60 to frame 300. Then the ad is shown, and
            // adPending waits for it to close.
            interstitialPending = false;
            game.platform.showInterstitial();
            adPending = true;
        }

        // ---------------------------------------------
        //    Step physics only while unpaused and before the end hold reaches 60.
        // ---------------------------------------------
        if (!isPaused && endTimer < 60) {
            //---------------------------------------------
            // Simulate physics
            //---------------------------------------------
            world.I(delta, 6, 2);

            world.m();
        }

        // Any live frame resets endTimer, so the next half time or end of match starts its hold
        // from 0.
        if (!isPaused && !isMatchOver && !isHalfTime) {
            endTimer = 0;
        }
    }

    /**
     * Builds a handler chain with the stage first, then a gameplay handler, then a key handler,
     * and sets it as the input processor with back-key catching on.
     */
    @Override public void d() {
        r0.m_2 multiplexer = new r0.m_2();

        // Gameplay touch handling first
        multiplexer.a(stage);
        multiplexer.a(new r0.n_2() {

            @Override
            public boolean k(int screenX, int screenY, int pointer, int button) {
                // The first touch anywhere starts the match by removing the start label and
                // clearing isPaused.
                if (!isMatchStarted) {
                    isMatchStarted = true;
                    rootTable.H0(statusLabel);
                    rootTable.n0(false);
                    isPaused = false;
                    pauseButton.n0(true);
                }

            // A touch during half time starts the second half with the paddles and ball back at
            // their starting places and the ball given a speed of 2 along one axis.
            if (isHalfTime){
                isHalfTime = false;
                pauseButton.n0(true);
                rootTable.H0(statusLabel);
                rootTable.n0(false);

                // Reset Paddles
                homeTeam.setTransform(6.875f, 4.8875f, 0);
                awayTeam.setTransform(6.875f, 20.364582f, 0);

                // Reset Ball
                ball.setTransform(6.875f, 12.21875f, 0);
                ball.setLinearVelocity(0, 0);
                ball.setAngularVelocity(0);
                // If n1.h_2.k(0, 1) returns 0, the ball moves at (0, 2); any other result gives
                // (0, -2).
                if (n1.h_2.k(0, 1) == 0)
                    ball.setLinearVelocity(0,2);
                else   ball.setLinearVelocity(0, -2);

                isPaused = false;
                // Moves elapsedSeconds past matchLength / 2 so update does not set isHalfTime
                // again; for example, 45 becomes 46.
                elapsedSeconds++;
                endTimer = 0;
            }

            ((UpperPaddle) homeTeam).onTouchDown(screenX, screenY, pointer, button);
            // Touches always go to the home paddle. The away side receives them only when it is a
            // LowerPaddle, not the AI.
            if (awayTeam instanceof LowerPaddle) {
                ((LowerPaddle) awayTeam).onTouchDown(screenX, screenY, pointer, button);
            }
                return true;
            }

            @Override
            public boolean n(int screenX, int screenY, int pointer, int button) {
                ((UpperPaddle) homeTeam).onTouchUp(screenX, screenY, pointer, button);
                if (awayTeam instanceof LowerPaddle) {
                    ((LowerPaddle) awayTeam).onTouchUp(screenX, screenY, pointer, button);
                }
                return true;
            }

            @Override
            public boolean y(int screenX, int screenY, int pointer) {
                ((UpperPaddle) homeTeam).onTouchDragged(screenX, screenY, pointer);
                if (awayTeam instanceof LowerPaddle) {
                    ((LowerPaddle) awayTeam).onTouchDragged(screenX, screenY, pointer);
                }
                return true;
            }

            @Override public boolean m(int x, int y) {
                return false;
            }

            @Override public boolean w(int x, int y, int p, int b) {
                return false;
            }

            @Override public boolean x(float ax, float ay) {
                return false;
            }

            @Override public boolean t(char c) {
                return false;
            }

            @Override public boolean I(int keycode) {
                return false;
            }

            @Override public boolean L(int keycode) {
                return false;
            }
        });

        // Key handling
        multiplexer.a(new r0.n_2() {

            @Override public boolean k(int x, int y, int p, int b) { return false; }
            @Override public boolean n(int x, int y, int p, int b) { return false; }
            @Override public boolean y(int x, int y, int p) { return false; }
            @Override public boolean m(int x, int y) { return false; }
            @Override public boolean w(int x, int y, int p, int b) { return false; }
            @Override public boolean x(float ax, float ay) { return false; }
            @Override public boolean t(char c) { return false; }
            @Override public boolean I(int keycode) {
                return false;
            }

            // Pauses on every call to L while back-key catching is on, whatever the keycode. It
            // returns false, so the key is never consumed here.
            @Override public boolean L(int keycode) {
                if (Gdx.input.isCatchBackKey()) {
                    pauseMatch();
                }
                return false;
            }
        });

        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Acts on pendingAction. Action 3 leaves the match, after an interstitial when one is loaded.
     * Actions 2, 1 and 6 try a rewarded video, then a fallback video, and otherwise show a
     * connection popup. Any other value does nothing.
     */
    @Override public void onConfirm() {
        switch (pendingAction) {
            // ---------------------------------------------
            //    Leave the match, showing an interstitial
            //    first when one is ready.
            // ---------------------------------------------
            case 3:
                if (game.settings.getBoolean("music.enabled", true)) {
                    game.assets.x(musicKey + ".mp3", v0.a_2.class).e();
                }
                if (game.platform.isInterstitialLoaded()) {
                    game.platform.showInterstitial();
                    leaveAfterInterstitial = true;
                }
                else {
                    leaveMatch();
                }
                break;

            // ---------------------------------------------
            //    Allow the player to retry the ad if for some
            //    reason the ad does not play.
            // ---------------------------------------------
            case 2, 1, 6:
            if (game.platform.isRewardedVideoLoaded()) {
                game.platform.showRewardedVideo();
            }
            else {
                if (game.platform.isFallbackVideoLoaded()) {
                    game.platform.showFallbackVideo();
                }
                else {
                    // The popup goes over the result dialog when the match is over, or else over
                    // the pause menu when paused; with neither open, no popup is shown.
                    if (isMatchOver && resultScreen != null) {
            resultScreen.showBlackScreen();
            new PopupDialog(
                            "Video Ad",
                            "Please check your\ninternet connection\nand try again!",
                            true, resultScreen).show(stage);
                    }
                    else if (isPaused && matchMenu != null) {
            matchMenu.showBlackScreen();
            new PopupDialog(
                            "Video Ad",
                            "Please check your\ninternet connection\nand try again!",
                            true, matchMenu).show(stage);
                        }
                }
            }
        }
    }

    /**
     * Forwards to resultScreen when it exists, so both layers get the same call; hideBlackScreen
     * mirrors this.
     */
    @Override
    public void showBlackScreen() {
        // ---------------------------------------------
        //    Show the black screen and pass the call on
        //    to the result screen.
        // ---------------------------------------------
        rootTable.v0(blackScreen);
        if (resultScreen != null) resultScreen.showBlackScreen();
    }

    @Override
    public void hideBlackScreen() {
        // ---------------------------------------------
        //    Hide the black screen and pass the call on
        //    to the result screen.
        // ---------------------------------------------
        rootTable.H0(blackScreen);
        if (resultScreen != null) resultScreen.hideBlackScreen();
    }

    @Override
    public void dispose() {
        world.a();
    }
}
