/*
 * Reacts to Box2D contacts only when one fixture's user data is the Ball. A paddle hit places the
 * matching team's PaddleParticles at the contact point, scaled by 32 to pixels. An Arena hit
 * lights the two Goals paired with the wall quarter that was touched. Either hit plays a sound
 * when sound.enabled allows it.
 */
package app.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;

import app.game.GameScreen;
import n1.n_2;
import pong.game.Arena;
import pong.game.Ball;
import pong.game.Goal;
import pong.game.Paddle;
import pong.game.PaddleParticles;
import pong.game.UpperPaddle;

/**
 * Ball contacts only feed effects: on a paddle they place that paddle's particles at the contact
 * point, on a wall quarter (category 16 red, 32 blue, 64 green, 128 yellow) they light its two
 * Goals.
 */
public class CollisionListener implements ContactListener {

    // The wall categories in the order the goals come in pairs: red, green, blue, yellow.
    private static final int[] QUARTERS = {16, 64, 32, 128};
    private final PaddleParticles team1Renderer, team2Renderer;
    private final Goal[] goals;
    /**
     * This field is read when the listener is built, so the listener must be created after the
     * GameScreen is the running application listener.
     */
    private final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

    public CollisionListener(PaddleParticles team1Renderer, PaddleParticles team2Renderer, Goal... goals) {
        this.team1Renderer = team1Renderer;
        this.team2Renderer = team2Renderer;
        this.goals = goals;
    }

    @Override
    public void beginContact(Contact contact) {
        Fixture other = contact.getFixtureB();
        // other ends up as the non-ball fixture whichever side the ball is on; a contact without a
        // ball returns early.
        if (other.getUserData() instanceof Ball) other = contact.getFixtureA();
        else if (!(contact.getFixtureA().getUserData() instanceof Ball)) return;
        n_2 point = contact.getWorldPoint();
        boolean sound = game.settings.getBoolean("sound.enabled", true);
        if (other.getUserData() instanceof Paddle) {
            Paddle paddle = (Paddle) other.getUserData();
            // The particles spray outward from the paddle's centre through the contact point.
            float angle = (float) Math.toDegrees(Math.atan2(point.m - paddle.getPosition().m, point.l - paddle.getPosition().l));
            (paddle instanceof UpperPaddle ? team1Renderer : team2Renderer).setPlacement(point.l * 32f, point.m * 32f, 0f, angle);
            if (sound) game.assets.x("soccerKnee.mp3", v0.b_2.class).e();
        } else if (other.getUserData() instanceof Arena) {
            for (int i = 0; i < QUARTERS.length; i++) {
                if (other.getFilterData().a == QUARTERS[i]) {
                    // Index i picks goals 2i and 2i+1. Category 64 sits at index 1, so goals[2]
                    // and goals[3] light. Category 128 needs goals to hold at least eight entries.
                    goals[2 * i].trigger();
                    goals[2 * i + 1].trigger();
                }
            }
            if (sound) game.assets.x("crossbar.mp3", v0.b_2.class).e();
        }
    }
}
