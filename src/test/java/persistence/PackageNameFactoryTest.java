/*
 * Under Robolectric, whose default application has the package name org.robolectric.default,
 * checks that the supplier PackageNameFactory.create builds from a Context supplier gives that
 * Context's package name.
 */
package persistence;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageNameFactoryTest {

    @Test
    public void givesTheContextsPackageName() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("org.robolectric.default", app.getPackageName());
        assertEquals(app.getPackageName(), PackageNameFactory.create(() -> app).get());
    }
}
