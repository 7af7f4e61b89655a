// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void beginContact(Contact contact);

    /**
     * Optional here; the engine's interface requires it, with preSolve and postSolve.
     */
    default void endContact(Contact contact) {
    }
}
