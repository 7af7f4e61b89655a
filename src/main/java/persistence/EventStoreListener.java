/*
 * Interface for resetting, exposing a store and recording timed response codes with actions.
 */
package persistence;

import f2.a_2;
import f2.c_2.b_2;

public interface EventStoreListener {
    void reset();

    a_2 getStore();

    void recordEvent(long timeInMillis, b_2 responseCode, String action);
}
