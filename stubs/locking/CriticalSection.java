// Stand-in for the event-transport library's synchronization guard: run gives back the block's result.
package locking;

import java.util.function.Supplier;

public interface CriticalSection {
    <T> T run(Supplier<T> block);
}
