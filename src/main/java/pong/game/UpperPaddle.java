package pong.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.game.GameScreen;
import n1.n_2;
import n1.o_2;

/**
 * Accepts touches with y below 391 and drags the paddle toward them with a joint tied to the arena
 * rail.
 */
public class UpperPaddle extends Paddle {

    //Attributes
    private int pointer;
    private o_2 touchPos = new o_2();
    private n_2 tmpPoint = new n_2();
    private r1.e_2 dragDef;

    public UpperPaddle(World world, float x, float y, Arena arena){
        super(world, x, y);

        game = (GameScreen) Gdx.app.getApplicationListener();

        loadTeam();
        // DRAGGING SETTINGS
        dragDef = new r1.e_2();
        dragDef.b = arena.rail;
        dragDef.c = body;
        dragDef.d = true;
        // Drag strength scales with skill: skill 4 gives 20000 times body.d(). Skill 3 is used
        // when no team was loaded.
        if(team != null)
            dragDef.f = 5000.0f * body.d() * team.details;
        else
            dragDef.f = 5000.0f * body.d() * 3f;
        dragDef.g = 5.0f;
        dragDef.h = 0.9f;
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * Called UNLY once if a touch is pressed, then used to move the paddle using mouse joints
     * @param screenX x position of the hit
     * @param screenY y position of the hit
     * @param pointer finger/mouse number which generated the touch
     * @param button button pressed
     * @return true if the touch hit this paddle
     */
    public boolean onTouchDown(int screenX, int screenY, int pointer, int button){
        game.viewport.o(touchPos.l(screenX, screenY, 0f));
        // A touch at exactly 391 is taken by neither paddle.
        if(touchPos.m>=391f){
            return false;
        }
        q1.f_2 callBack = new q1.f_2() {
            @Override
            public boolean a(Fixture fixture) {
                // Returning true skips other bodies' fixtures and those that do not contain the
                // point, and returning false stops after the first joint.
                if(fixture.a() != body || !fixture.testPoint(touchPos.l/32f,touchPos.m/32f))
                    return true;
                dragDef.c = fixture.a();
                dragDef.e.c(touchPos.l /32f,touchPos.m/32f);
                // A joint still held by another finger is replaced, not left pulling.
                if(dragJoint != null)
                    world.destroyJoint(dragJoint);
                dragJoint = (MouseJoint) world.t(dragDef);
                return false;
            }
        };
        float x = touchPos.l;
        float y = touchPos.m;
        // A 90-pixel square around pixelX and pixelY, which only draw updates. The fixture test
        // then drops the square's corners outside the circle.
        if(x >= pixelX-45f && x <= pixelX+45f && y >= pixelY-45f && y <= pixelY+45f){
            // Kept even if no joint is made, in which case later drags and releases return false.
            this.pointer = pointer;
            world.k(callBack, x/32f, y/32f, x/32f, y/32f);
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * The paddle moving action itself, this takes the dragJoint and moves its target to the
     * new finger/mouse location
     * @param screenX x position of the hit
     * @param screenY y position of the hit
     * @param pointer finger/mouse number which generated the touch
     * @return true if the drag was handled by this paddle
     */
    public boolean onTouchDragged(int screenX, int screenY, int pointer){
        if(this.pointer == pointer) {
            if (dragJoint == null) {
                return false;
            }
            game.viewport.o(touchPos.l(screenX,screenY,0f));
            // Past 391 the target stays put, but the drag still counts as handled.
            if(touchPos.m < 391f){
                dragJoint.b(tmpPoint.c(touchPos.l/32f, touchPos.m/32f));
            }
            return true;
        }else {
            return false;
        }
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * Just destroys the dragJoint
     * @param screenX x of the finger/mouse
     * @param screenY y of the finger/mouse
     * @param pointer finger/mouse number which generated the touch
     * @param button button used in this case
     * @return true if the dragJoint was destroyed
     */
    public boolean onTouchUp(int screenX, int screenY, int pointer, int button){
        if(this.pointer == pointer) {
            if (dragJoint == null) {
                return false;
            }
            world.destroyJoint(dragJoint);
            // Cleared so a repeated release returns false instead of destroying the joint twice.
            dragJoint = null;
            return true;
        }else {
            return false;
        }
    }
}
