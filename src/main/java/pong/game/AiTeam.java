/*
 * A Paddle driven by the computer. setArena creates a MouseJoint between the arena's rail and this
 * body, and each trackBall call moves the joint's target toward the ball. The level string sets
 * the step size. The joint exists only after setArena, so setArena must run before trackBall.
 */
package pong.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.game.GameScreen;
import n1.n_2;

/**
 * The computer's paddle in the lower paddle's place: its drag joint is made at once and its target
 * follows the ball, kept in the half above 391 pixels. The level sets how fast it follows.
 */
public class AiTeam extends Paddle {

    public String level;
    public boolean playerAway;
    public boolean homeAway;
    private n_2 tmpPoint = new n_2();

    public AiTeam(World world, float x, float y){
        super(world, x, y);

        game = (GameScreen) Gdx.app.getApplicationListener();

        loadTeam();
    }

    public void setArena(Arena arena){
        r1.e_2 dragDef = new r1.e_2();
        dragDef.b = arena.rail;
        dragDef.c = body;
        dragDef.d = true;
        dragDef.e.c(body.e().l, body.e().m);
        dragDef.f = 5000.0f * body.d() * team.details;
        dragDef.g = 5.0f;
        dragDef.h = 0.9f;
        dragJoint = (MouseJoint) world.t(dragDef);
    }

    public void trackBall(Ball ball){
        // The target leads the paddle toward the ball by at most the level's reach (in units),
        // which sets how fast the paddle can follow, and never goes below the middle line.
        float reach = level.equals("hard") ? 1f : level.equals("medium") ? .5f : .25f;
        n_2 at = body.e(), to = ball.getPosition();
        dragJoint.b(tmpPoint.c(at.l + Math.max(-reach, Math.min(reach, to.l - at.l)),
                Math.max(391f / 32f, at.m + Math.max(-reach, Math.min(reach, to.m - at.m)))));
    }
}
