/*
 * Factory that reads a Context from its provider and yields that Context's package name through
 * EventStoreUtil.
 */
package persistence;

import android.content.Context;

import d6.a_2;

import e2.b_2;
import e2.d_2;

/** Provides the package name through {@link EventStoreUtil#getPackageName}. */
public final class PackageNameFactory implements b_2<String> {
    private final a_2<Context> contextProvider;

    public PackageNameFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Asks the provider for the Context on every call instead of caching it, so each get reflects
     * the provider's current answer.
     */
    @Override
    public String get() {
        return providePackageName(contextProvider.get());
    }

    public static PackageNameFactory create(a_2<Context> contextProvider) {
        return new PackageNameFactory(contextProvider);
    }

    public static String providePackageName(Context app) {
        // The package name is handed to d_2.c together with a message for the null case, and
        // d_2.c's return value is what callers get.
        return d_2.c(EventStoreUtil.getPackageName(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
