/*
 * Abstract holder that keeps a result only when the subclass's accepts check approves it.
 */
package loaders;

import g1.b_2;

import h1.a_2;

public abstract class BaseBinder<D, T extends a_2<D>> extends b_2 {

    protected T result;

    protected BaseBinder() {
        super();
    }

    /**
     * Returns false and leaves result unchanged on rejection; the unchecked cast rests on accepts.
     */
    public boolean trySetResult(a_2<?> result) {
        if (accepts(result)) {
            this.result = (T) result;
            return true;
        } else
            return false;
    }

    public abstract boolean accepts(a_2<?> result);
}
