// Stand-in for the Play in-app update library's install state (shrunk name kept as the code calls it).
package com.google.android.play.core.install;

public final class zza {
    /** The install status. */
    public final int a;

    public zza(int a) {
        this.a = a;
    }
}
