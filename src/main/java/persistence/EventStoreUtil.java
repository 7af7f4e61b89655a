/*
 * Static helpers that supply a fixed content authority string, the app's package name, and the
 * schema version and instance taken from t0_2 and e_2.
 */
package persistence;

import android.content.Context;

import persistence.e_2;
import persistence.t0_2;

public abstract class EventStoreUtil {

    static String getAuthority() {
        return "com.google.android.datatransport.events";
    }

    static String getPackageName(Context app) {
        return app.getPackageName();
    }

    static int getSchemaVersion() {
        return t0_2.o;
    }

    static e_2 getSchemaInstance() {
        return e_2.a;
    }

}
