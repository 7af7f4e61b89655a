/*
 * Creates the ball's dynamic Box2D body from pixel coordinates, dividing them by 32 to get world
 * units. It then draws its atlas region at the body's place.
 */
package pong.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

import app.game.GameScreen;
import n1.n_2;

/**
 * The ball: a dynamic circle that bounces off the paddles and the wall quarters and leaves the
 * field through the end lines (category 2, mask 1|16|32|64|128).
 */
public class Ball {

    private Body body;
    private com.badlogic.gdx.graphics.g2d.j ballTexture;

    public Ball(World world, String ballType, float x, float y){
        BodyDef ballBodyDef = new BodyDef();
        ballBodyDef.type = BodyDef.BodyType.DynamicBody;
        ballBodyDef.b.c(x / 32f, y / 32f);
        body = world.createBody(ballBodyDef);
        CircleShape ballShape = new CircleShape();
        // This is a 20-pixel radius in world units; draw uses the same 20 pixels to centre its
        // 40-by-40 image.
        ballShape.setRadius(20f / 32f);
        q1.d_2 ballFixtureDef = new q1.d_2();
        ballFixtureDef.a = ballShape;
        ballFixtureDef.c = 1f;
        ballFixtureDef.d = 1f;
        ballFixtureDef.b = .2f;
        ballFixtureDef.f.a = 2;
        // 241 is 1|16|32|64|128 from the class note: the four wall quarter categories plus 1.
        ballFixtureDef.f.b = 241;
        body.a(ballFixtureDef).e(this);
        ballShape.a();
        ballTexture = ((GameScreen) Gdx.app.getApplicationListener()).atlas.m(ballType);
    }

    public n_2 getPosition(){return body.e();}

    /**
     * Unlike the constructor, these setters take world units, and nothing is divided by 32 here.
     */
    public void setTransform(float x, float y, float angle){body.setTransform(x, y, angle);}

    public void setLinearVelocity(float x, float y){body.setLinearVelocity(x, y);}

    public void setAngularVelocity(float omega){body.setAngularVelocity(omega);}

    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        // The value getPosition returns is scaled by 32 and offset by the radius, so the image is
        // centred on it.
        batch.G(ballTexture, body.e().l * 32f - 20f, body.e().m * 32f - 20f, 40, 40);
    }
}
