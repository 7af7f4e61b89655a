package pong.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

import n1.n_2;

/**
 * Static walls of a 440 by 782 pixel field. Every pixel value is divided by 32 to get physics
 * units, so 766 becomes 23.9375.
 */
public class Arena {

    /**
     * All chains share these friction and restitution values. Circles also take friction and
     * restitution, but always use density 0.
     */
    private float friction = .3f;
    private float restitution = 0;
    private float density = 0;
    public Body rail;

    /**
     * This class holds all the code for generation of the arena
     */
    public Arena(World world, String playMode){

        // Creating one half of the arena's left wall and its corner bumper.
        n_2[] vertices = new n_2[3];
        // Each quarter chain stops at x=137.5 or starts at x=302.5. This leaves a 165-pixel
        // opening centred on x=220 at both ends.
        vertices[0] = new n_2(137.5f/32f,766f/32f);
        vertices[1] = new n_2(16f/32f,766f/32f);
        vertices[2] = new n_2(16f/32f, 391f/32f);
        // The quarters use the category values 16, 32, 64 and 128, which are separate bits, and
        // each corner bumper shares its quarter's value.
        createChainBody(world, vertices, (short) 16, density);
        createCircleBody(world, 16f, 766f, 15f, (short) 16);

        // Creating the other half of the arena's left wall and its corner bumper.
        vertices[0] = new n_2(16f/32f, 391f/32f);
        vertices[1] = new n_2(16f/32, 16f / 32f);
        vertices[2] = new n_2(137.5f/32f, 16f/32f);
        createChainBody(world, vertices, (short) 32, density);
        createCircleBody(world, 16f, 16f, 15f, (short) 32);

        // Creating the arena's right wall halves and their corner bumpers
        vertices[0] = new n_2(302.5f / 32f, 16f / 32f);
        vertices[1] = new n_2(424f / 32f, 16f / 32f);
        vertices[2] = new n_2(424f / 32f, 391f / 32f);
        createChainBody(world, vertices, (short) 64, density);
        createCircleBody(world, 424f, 16f, 15f, (short) 64);
        vertices[0] = new n_2(424f / 32f, 391f / 32f);
        vertices[1] = new n_2(424f / 32f, 766f / 32f);
        vertices[2] = new n_2(302.5f / 32f, 766f / 32f);
        createChainBody(world, vertices, (short) 128, density);
        createCircleBody(world, 424f, 766f, 15f, (short) 128);


        // This invisible rail across the middle anchors the paddles' drag joints.
        vertices = new n_2[2];
        vertices[0] = new n_2(0 / 32f, 391f / 32f);
        vertices[1] = new n_2(440f / 32f, 391f / 32f);
        // Kept in rail for the paddles' drag joints. It lies on y=391, the same line the paddles
        // use to split touches between them.
        rail = createChainBody(world, vertices, (short) 4, 0);

        // This invisible Wall prevents players from going out of their own bonds.
        vertices = new n_2[2];
        vertices[0] = new n_2(0 / 32f, 0 / 32f);
        vertices[1] = new n_2(440f / 32f, 0 / 32f);
        // Both end walls share category 8 and are built with density 0, like the rail.
        createChainBody(world, vertices, (short) 8, 0);

        // This invisible wall closes off the opposite end of the arena.
        vertices = new n_2[2];
        vertices[0] = new n_2(0 / 32f, 782f / 32f);
        vertices[1] = new n_2(440f / 32f, 782f / 32f);
        createChainBody(world, vertices, (short) 8, 0);
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * Wrapper function to create a chain physics body
     * @param world world to build the chain in
     * @param vertices array of points to generate the chain from
     * @param category the categories this object belongs to
     * @param density surprisinly, the density of this map object
     * @return returns a box2d body
     */
    private Body createChainBody(World world, n_2[] vertices, short category, float density){
        // The chain takes its density from the argument, not from the field, and is static, so
        // contacts never move it.
        BodyDef chainDef = new BodyDef();
        chainDef.type = BodyDef.BodyType.StaticBody;
        Body chain = world.createBody(chainDef);
        ChainShape chainShape = new ChainShape();
        chainShape.m(vertices);
        q1.d_2 fixtureDef = new q1.d_2();
        fixtureDef.b = friction;
        fixtureDef.d = restitution;
        fixtureDef.c = density;
        fixtureDef.f.a = category;
        fixtureDef.a = chainShape;
        chain.a(fixtureDef).e(this);
        chainShape.a();
        return chain;
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * Wrapper function to create a circle rigid body
     * @param world world to build this circle in
     * @param x center x of the circle
     * @param y center y of the circle
     * @param radius radius of the circle
     * @param category the category bits of this body
     * @return a rigid body of this circle
     */
    public Body createCircleBody(World world, float x, float y, float radius, short category){
        // x, y and radius arrive in pixels. The bumper at (424, 766) with radius 15 ends up at
        // (13.25, 23.9375) with radius 0.46875.
        BodyDef circleBodyDef = new BodyDef();
        circleBodyDef.type = BodyDef.BodyType.StaticBody;
        circleBodyDef.b.c(x/32f,y/32f);
        circleBodyDef.j = true;
        Body circleBody = world.createBody(circleBodyDef);
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(radius/32f);
        q1.d_2 fixtureDef = new q1.d_2();
        fixtureDef.d = restitution;
        fixtureDef.c = 0;
        fixtureDef.b = friction;
        fixtureDef.f.a = category;
        fixtureDef.a = circleShape;
        circleBody.a(fixtureDef).e(this);
        circleShape.a();
        return circleBody;
    }
}
