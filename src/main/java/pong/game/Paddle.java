/*
 * Base for both paddles: builds a dynamic circular physics body of 45 pixels radius, loads the
 * team and its textures from game settings, and draws the paddle. World units are pixels divided
 * by 32, so positions go in as pixels and come back as pixels in draw. Subclasses must assign game
 * before calling loadTeam, and their touch handlers use the pixelX and pixelY that draw stores and
 * share dragJoint.
 */
package pong.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.game.GameScreen;
import n1.n_2;

public abstract class Paddle {

    //attributes
    protected float density = 1f, restitution = 5f, friction = .2f;
    private float angularDamping = 1f;
    protected com.badlogic.gdx.graphics.g2d.j paddleTexture;
    protected com.badlogic.gdx.graphics.g2d.j overTexture;
    protected Body body;
    /**
     * Written only by draw and read by the subclasses' touch hit box, so they stay 0 until the
     * first draw.
     */
    protected float pixelX, pixelY;
    /**
     * Null while no touch is dragging; subclasses create and destroy it.
     */
    public MouseJoint dragJoint;
    public String playMode;
    protected GameScreen game;
    protected World world;
    public Team team;


    protected Paddle(World world, float x, float y){
        this.world = world;
        body = createBody(world, x, y);
    }


    //---------------------------------------------------------------------------------------

    private Body createBody(World world, float x, float y){
        BodyDef paddleBodyDef = new BodyDef();
        paddleBodyDef.type = BodyDef.BodyType.DynamicBody;
        // x and y arrive in pixels; 320 pixels becomes 10 world units.
        paddleBodyDef.b.c(x / 32f, y / 32f);
        Body paddleBody = world.createBody(paddleBodyDef);
        CircleShape paddleShape = new CircleShape();
        paddleShape.setRadius(45f / 32f);
        q1.d_2 paddleFixtureDef = new q1.d_2();
        paddleFixtureDef.a = paddleShape;
        paddleFixtureDef.c = density;
        paddleFixtureDef.d = restitution;
        paddleFixtureDef.b = friction;
        paddleFixtureDef.f.a = 1;
        paddleFixtureDef.f.b = 254;
        paddleBody.a(paddleFixtureDef).e(this);
        paddleBody.j(true);
        paddleBody.k(angularDamping);
        paddleShape.a();
        return paddleBody;
    }

    //-----------------------------------------------------------------------------------------------------

    public n_2 getPosition(){return body.e();}

    //-----------------------------------------------------------------------------------------------------

    protected void loadTeam(){
        playMode = game.settings.getString("playMode");
        // In "Tour" mode the key gets the settings' Tour index, so index 2 reads "teamSelected2"
        // for UpperPaddle and "team2Selected2" for any other paddle.
        if(playMode.equals("Tour")){
            int i = game.settings.getInt("Tour");
            if(this instanceof UpperPaddle) {
                team = game.settings.getValue("teamSelected" + i);
            }else{
                team = game.settings.getValue("team2Selected" + i);
            }
        }else {
            if (this instanceof UpperPaddle) {
                team = game.settings.getValue("teamSelected");
            } else {
                team = game.settings.getValue("team2Selected");
            }
        }
        // With no team stored, both textures stay null and no goals are reset.
        if(team != null) {
            paddleTexture = game.atlas.m(team.id);
            overTexture = game.atlas.m("overPaddle");

            // Zeroed so the score this paddle's team shows starts from nothing.
            team.goals = 0;
        }
    }

    //-----------------------------------------------------------------------------------------------------

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        // 153/2 offsets center the 153-pixel square on the body position in pixels.
        pixelX = body.e().l * 32f;
        pixelY = body.e().m * 32f;
        batch.G(paddleTexture,pixelX-153/2f, pixelY-153/2f, 153, 153);
        batch.G(overTexture,pixelX-153/2f, pixelY-153/2f, 153, 153);
    }

    //-----------------------------------------------------------------------------------------------------

    public void setTransform(float x, float y, float z){
        body.setTransform(x,y, z);
    }

}
