package pong.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.game.GameScreen;
import n1.n_2;
import n1.o_2;

/**
 * The logic of the lower paddle is same as the upper
 * paddle except for the draging conditions are opposite
 * to meet the rules of the game
 */
public class LowerPaddle extends Paddle {

    //Attributes
    private int pointer;
    private o_2 touchPos = new o_2();
    private n_2 tmpPoint = new n_2();
    private r1.e_2 dragDef;

    /**
     * Mirrors UpperPaddle but accepts only touches with y above 391.
     */
    public LowerPaddle(World world, float x, float y, Arena arena){
        super(world, x, y);

        game = (GameScreen) Gdx.app.getApplicationListener();

        loadTeam();
        // DRAGGING SETTINGS
        dragDef = new r1.e_2();
        dragDef.b = arena.rail;
        dragDef.c = body;
        dragDef.d = true;
        // team must have been loaded by loadTeam. At skill 3 the force is 15000 times body.d().
        dragDef.f = 5000.0f * body.d() * team.details;
        dragDef.g = 5.0f;
        dragDef.h = 0.9f;
    }

    //-----------------------------------------------------------------------------------------------------

    public boolean onTouchDown(int screenX, int screenY, int pointer, int button){
        game.viewport.o(touchPos.l(screenX, screenY, 0f));
        // Touches outside this paddle's half are ignored
        if(touchPos.m<=391f){
            return false;
        }
        q1.f_2 callBack = new q1.f_2() {
            @Override
            public boolean a(Fixture fixture) {
                // true continues past other bodies' fixtures and those not holding the point, and
                // false stops after the joint is made.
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
        // pixelX and pixelY come from the last draw, and this 90-pixel square is wider than the
        // circle the fixture test checks.
        if(x >= pixelX-45f && x <= pixelX+45f && y >= pixelY-45f && y <= pixelY+45f){
            // Stored even when no joint results, in which case dragged and up then return false.
            this.pointer = pointer;
            world.k(callBack, x/32f, y/32f, x/32f, y/32f);
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * THe body of the paddles draggings, only moves the paddle while the touch is in its own half
     * @param screenX x position of the state change
     * @param screenY y position of the state change
     * @param pointer the current selected pressable (mouse/finger)
     * @return true if successful, false if it failed
     */
    public boolean onTouchDragged(int screenX, int screenY, int pointer){
        if(this.pointer == pointer) {
            if (dragJoint == null) {
                return false;
            }
            game.viewport.o(touchPos.l(screenX,screenY,0f));
            // Once the touch reaches 391 or below, the target is left where it was but true is
            // still returned.
            if(touchPos.m > 391f){
                dragJoint.b(tmpPoint.c(touchPos.l/32f, touchPos.m/32f));
            }
            return true;
        }else {
            return false;
        }
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * Destroys the drag motor of the paddle
     * @param screenX x position of the state change
     * @param screenY y position of the state change
     * @param pointer the current selected pressable (mouse/finger)
     * @param button the selected button
     * @return false if the pointer differs or there is no drag joint, true otherwise
     */
    public boolean onTouchUp(int screenX, int screenY, int pointer, int button){
        if(this.pointer == pointer) {
            if (dragJoint == null) {
                return false;
            }
            world.destroyJoint(dragJoint);
            // Cleared so later drags and releases return false.
            dragJoint = null;
            return true;
        }else {
            return false;
        }
    }
}
