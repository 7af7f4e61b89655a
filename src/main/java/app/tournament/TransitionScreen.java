/*
 * Adds nothing: both screens go straight to ScreenTransition's constructor.
 */
package app.tournament;

/** ScreenTransition under the name the tournament screens use. */
public class TransitionScreen extends ScreenTransition {
    public TransitionScreen(r0.Screen from, r0.Screen to) { super(from, to); }
}
