/*
 * Shared instance whose getCount returns PlatformInts.secondValue() on each call, storing nothing
 * itself.
 */
package app.util.ids;

import platform.PlatformInts;

public final class SecondIntProvider {

    public static final SecondIntProvider instance = new SecondIntProvider();

    public final int getCount() {
        return PlatformInts.secondValue();
    }

}
