/*
 * Plays matches through the GameRun harness: each test goes from the main menu to a MatchScreen,
 * sends pointers to Gdx.input.processor and advances frames with run.step, reading the private
 * ball and paddles by reflection. Physics units are 32 px, and a world y becomes a screen row as
 * 782 minus y. Some tests set the static Gdx.graphics.delta to 1 so that each step is a game
 * second.
 */
package app.tournament;

import static org.junit.Assert.*;

import app.GameRun;
import app.ui.MatchResult;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.After;
import org.junit.Test;
import pong.game.Ball;
import pong.game.Paddle;

public class MatchScreenTest {
    private GameRun run;
    private MatchScreen match;
    private Ball ball;

    /**
     * Gdx.graphics is static, so without this a delta of 1 would carry into the next test.
     */
    @After
    public void normalFrames() {
        Gdx.graphics.delta = 1 / 60f;
    }

    @Test
    public void friendlyAgainstTheAiPlaysAGoalAndBothHalvesToTheResult() throws Exception {
        startMatch();
        // Pointer 0 is passed to k at world y 195, then to the method y at world y 300; after 60
        // frames the home paddle must be within 20 px of 300.
        Gdx.input.processor.k(220, 782 - 195, 0, 0);
        Gdx.input.processor.y(220, 782 - 300, 0);
        run.step(60);
        Gdx.input.processor.n(220, 782 - 300, 0, 0);
        assertEquals(300, field(match, "homeTeam", Paddle.class).getPosition().m * 32, 20);
        // (6.875, 25) units is (220, 800) px, past the 782 px top, and gives the match its one
        // goal.
        ball.setTransform(6.875f, 25f, 0);
        run.step(1);
        Thread.sleep(3100);
        run.step(1);
        // 120 one-second frames with the ball held at rest reach half time without another goal.
        Gdx.graphics.delta = 1;
        hold(120, 8f, 16f);
        assertTrue(match.isHalfTime);
        touch(20, 20);
        Gdx.graphics.delta = 1 / 60f;
        run.step(10);
        // 12.21875 units is 391 px, the centre line; the ball is near it but has moved.
        assertEquals(12.21875f, ball.getPosition().m, 0.4f);
        assertNotEquals(12.21875f, ball.getPosition().m, 0.2f);
        Gdx.graphics.delta = 1;
        hold(120, 8f, 16f);
        MatchResult result = GameRun.find(match.stage, MatchResult.class);
        assertEquals("Qatar   0 - 1   Qatar", GameRun.find(result, Label.class).getText());
        // The 100 starting coins become 102 after the match and 106 once the host reports the
        // video watched.
        assertEquals(102, run.game.settings.getInt("numberOfCoins"));
        tap("reward");
        run.host.setRewardEarned(true);
        run.step(1);
        assertEquals(106, run.game.settings.getInt("numberOfCoins"));
        assertNotNull(label("Congratulations! you have\ndoubled your reward."));
        tap("menu");
        run.step(30);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aSecondCardForTheAiEndsTheMatchThreeGoalsDown() throws Exception {
        startMatch();
        touch(20, 20);
        Gdx.graphics.delta = 1;
        // The ball is held still at (330, 512) px; the match is still on after 20 s and has ended
        // 0 - 3 by 100 s.
        hold(20, 16f, 16f);
        assertFalse(match.isMatchOver);
        hold(80, 16f, 16f);
        assertEquals("Qatar   0 - 3   Qatar", GameRun.find(GameRun.find(match.stage, MatchResult.class), Label.class).getText());
    }

    @Test
    public void theAiFollowsTheBallButStaysInItsHalf() throws Exception {
        startMatch();
        touch(20, 20);
        // The ball rests at (330, 150) px for 5 s at the default delta; the away paddle's l must
        // end within 15 px of 330, while its m stays above 431 px, 40 past the 391 centre.
        hold(300, 4.6875f, 4.6875f);
        Paddle ai = field(match, "awayTeam", Paddle.class);
        assertEquals(330, ai.getPosition().l * 32, 15);
        assertTrue(ai.getPosition().m * 32 > 391 + 40);
    }

    @Test
    public void pauseResumesOrQuitsAndRetryNeedsAWatchedVideo() throws Exception {
        startMatch();
        touch(20, 20);
        GameRun.press(match.pauseButton);
        assertTrue(match.isPaused);
        tap("play");
        assertFalse(match.isPaused);
        GameRun.press(match.pauseButton);
        tap("retry");
        tap("YES");
        // Without a watched video, retry shows the connection message; once the host reports one,
        // a new MatchScreen follows.
        run.step(1);
        assertNotNull(label("Please check your\ninternet connection\nand try again!"));
        run.host.setRewardEarned(true);
        run.step(30);
        assertNotSame(match, run.screen());
        match = (MatchScreen) run.screen();
        touch(20, 20);
        GameRun.press(match.pauseButton);
        tap("menu");
        tap("YES");
        run.step(30);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aSecondFingerOnAPaddleAloneDragsIt() throws Exception {
        startMatch("P1 VS P2");
        touch(20, 20);
        for (String name : new String[] {"homeTeam", "awayTeam"}) {
            Paddle paddle = field(match, name, Paddle.class);
            // The target is 105 px toward the 391 px centre, so a paddle at 100 goes to 205 and
            // one at 700 goes to 595.
            int y = Math.round(paddle.getPosition().m * 32), to = y < 391 ? y + 105 : y - 105;
            Gdx.input.processor.k(220, 782 - y, 0, 0);
            // Pointer 1 joins pointer 0 on the paddle and is the only one moved, so the paddle
            // must follow it alone.
            Gdx.input.processor.k(220, 782 - y, 1, 0);
            Gdx.input.processor.y(220, 782 - to, 1);
            run.step(60);
            assertEquals(to, paddle.getPosition().m * 32, 20);
            Gdx.input.processor.n(220, 782 - to, 1, 0);
        }
    }

    private void startMatch() throws Exception {
        startMatch("P1 VS AI");
    }

    /** From the main menu: FRIENDLY, this mode, the first team on both sides, play. */
    private void startMatch(String mode) throws Exception {
        run = GameRun.start(prefs -> prefs.putInt("numberOfCoins", 100));
        tap("FRIENDLY");
        tap(mode);
        run.step(30);
        tap("play");
        run.step(30);
        match = (MatchScreen) run.screen();
        ball = field(match, "ball", Ball.class);
    }

    /** A touch down and up through the input processor the screen set, at a world point. */
    private void touch(int x, int y) {
        Gdx.input.processor.k(x, 782 - y, 0, 0);
        Gdx.input.processor.n(x, 782 - y, 0, 0);
    }

    /** Steps frames with the ball put at rest at x 330 px, y alternating between the two values (units). */
    private void hold(int frames, float y1, float y2) {
        for (int i = 0; i < frames; i++) {
            // 10.3125 units is x 330 px; zeroing the velocity every frame keeps the ball from
            // gaining speed.
            ball.setTransform(10.3125f, i % 2 == 0 ? y1 : y2, 0);
            ball.setLinearVelocity(0, 0);
            run.step(1);
        }
    }

    /** Presses the label with this text, or the icon button with this icon, on the current screen. */
    private void tap(String name) {
        // A label wins; otherwise the ImageButton whose v1.l_2 up image has region name plus
        // "Icon" is pressed, so "menu" matches "menuIcon".
        Label label = label(name);
        if (label != null) {
            GameRun.press(label);
            return;
        }
        for (ImageButton button : GameRun.findAll(((BaseScreen) run.screen()).stage, ImageButton.class))
            if (button.H1().imageUp instanceof v1.l_2 && ((v1.l_2) button.H1().imageUp).region.name.equals(name + "Icon")) {
                GameRun.press(button);
                return;
            }
        fail(name);
    }

    private Label label(String text) {
        for (Label label : GameRun.findAll(((BaseScreen) run.screen()).stage, Label.class))
            if (label.getText().equals(text)) return label;
        return null;
    }

    private static <T> T field(Object owner, String name, Class<T> type) throws Exception {
        // Reads only fields declared on MatchScreen itself; a wrong name or a wrong type throws.
        java.lang.reflect.Field field = MatchScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return type.cast(field.get(owner));
    }
}
