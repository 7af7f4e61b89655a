// Stand-in for the engine's input multiplexer: offers each event to its processors in order, until one handles it.
package r0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class m_2 implements n_2 {
    private final List<n_2> processors = new ArrayList<>();

    /** addProcessor */
    public void a(n_2 processor) {
        processors.add(processor);
    }

    private boolean offer(Predicate<n_2> event) {
        // Walks the live list, unlike libGDX's snapshot, so adding or removing a processor during
        // an event throws ConcurrentModificationException.
        for (n_2 processor : processors) if (event.test(processor)) return true;
        return false;
    }

    public boolean k(int screenX, int screenY, int pointer, int button) {
        return offer(p -> p.k(screenX, screenY, pointer, button));
    }

    public boolean n(int screenX, int screenY, int pointer, int button) {
        return offer(p -> p.n(screenX, screenY, pointer, button));
    }

    public boolean y(int screenX, int screenY, int pointer) {
        return offer(p -> p.y(screenX, screenY, pointer));
    }

    public boolean m(int screenX, int screenY) {
        return offer(p -> p.m(screenX, screenY));
    }

    public boolean w(int screenX, int screenY, int pointer, int button) {
        return offer(p -> p.w(screenX, screenY, pointer, button));
    }

    public boolean x(float amountX, float amountY) {
        return offer(p -> p.x(amountX, amountY));
    }

    public boolean t(char character) {
        return offer(p -> p.t(character));
    }

    public boolean I(int keycode) {
        return offer(p -> p.I(keycode));
    }

    public boolean L(int keycode) {
        return offer(p -> p.L(keycode));
    }
}
