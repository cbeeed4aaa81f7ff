/*
 * Wraps another a1_2 and forwards every call to it unchanged, passing each argument through and
 * returning the delegate's result as is, so behaviour depends entirely on the wrapped object. The
 * wrapper keeps no state of its own besides that one reference, and it imposes no call order
 * beyond whatever the delegate itself requires.
 */
package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import n1.a1_2;

public final class DelegatingSession extends AbstractSession {
    /**
     * Fixed at construction; every override reads it.
     */
    public final a1_2 delegate;

    /**
     * No null check is made here; a null session makes each forwarded call throw
     * NullPointerException.
     */
    public DelegatingSession(a1_2 session) {
        this.delegate = session;
    }

    @Override // n1.a1_2
    public final void a(String first, String second, Bundle bundle) {
        this.delegate.a(first, second, bundle);
    }

    @Override // n1.a1_2
    public final int b(String value) {
        return this.delegate.b(value);
    }

    @Override // n1.a1_2
    public final List c(String first, String second) {
        return this.delegate.c(first, second);
    }

    @Override // n1.a1_2
    public final void d(Bundle bundle) {
        this.delegate.d(bundle);
    }

    @Override // n1.a1_2
    public final void e(String value) {
        this.delegate.e(value);
    }

    @Override // n1.a1_2
    public final String f() {
        return this.delegate.f();
    }

    @Override // n1.a1_2
    public final long g() {
        return this.delegate.g();
    }

    @Override // n1.a1_2
    public final String h() {
        return this.delegate.h();
    }

    @Override // n1.a1_2
    public final void i(String value) {
        this.delegate.i(value);
    }

    @Override // n1.a1_2
    public final Map j(String first, String second, boolean flag) {
        return this.delegate.j(first, second, flag);
    }

    @Override // n1.a1_2
    public final String k() {
        return this.delegate.k();
    }

    @Override // n1.a1_2
    public final void l(String first, String second, Bundle bundle) {
        this.delegate.l(first, second, bundle);
    }

    @Override // n1.a1_2
    public final String m() {
        return this.delegate.m();
    }
}
