/*
 * Checks two pieces against fakes. DelegatingSession is wrapped around a dynamic proxy of a1_2
 * that logs every call and answers by return type. The two int providers are read after their
 * system properties are set.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import app.session.DelegatingSession;
import app.util.ids.FirstIntProvider;
import app.util.ids.SecondIntProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import n1.a1_2;

import org.junit.Test;

public class LibraryCallsTest extends AppCase {
    @Test
    public void delegatingSessionForwardsEveryCallAndResult() {
        List<String> calls = new ArrayList<>();
        List<String> list = Collections.singletonList("x");
        Map<String, String> map = Collections.singletonMap("k", "v");
        // The handler records each call as its name plus its arguments, using "[]" when args is
        // null, as Proxy passes for no-argument methods. It answers by return type: 7 for int, 8L
        // for long, the name plus "!" for String, and the shared list or map by identity. Anything
        // else, void included, gets null.
        a1_2 session = (a1_2) Proxy.newProxyInstance(a1_2.class.getClassLoader(), new Class<?>[]{a1_2.class}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
            Class<?> type = method.getReturnType();
            return type == int.class ? 7 : type == long.class ? 8L : type == String.class ? method.getName() + "!"
                    : type == List.class ? list : type == Map.class ? map : null;
        });
        DelegatingSession forwarding = new DelegatingSession(session);
        Bundle bundle = new Bundle();
        forwarding.a("a1", "a2", bundle);
        assertEquals(7, forwarding.b("b"));
        // assertSame rather than assertEquals, so the delegate must hand back the proxy's own list
        // instance, not a copy.
        assertSame(list, forwarding.c("c1", "c2"));
        forwarding.d(bundle);
        forwarding.e("e");
        assertEquals("f!", forwarding.f());
        assertEquals(8L, forwarding.g());
        assertEquals("h!", forwarding.h());
        forwarding.i("i");
        assertSame(map, forwarding.j("j1", "j2", true));
        assertEquals("k!", forwarding.k());
        forwarding.l("l1", "l2", bundle);
        assertEquals("m!", forwarding.m());
        // The expected log follows the calls above one to one. A dropped, doubled or reordered
        // forward, or changed arguments, fails here. Bundles appear through their toString.
        assertEquals(Arrays.asList("a[a1, a2, " + bundle + "]", "b[b]", "c[c1, c2]", "d[" + bundle + "]", "e[e]", "f[]",
                "g[]", "h[]", "i[i]", "j[j1, j2, true]", "k[]", "l[l1, l2, " + bundle + "]", "m[]"), calls);
    }

    @Test
    public void providersReadPlatformValues() {
        System.setProperty("platform.firstValue", "41");
        System.setProperty("platform.secondValue", "42");
        try {
            assertEquals(41, FirstIntProvider.instance.getValue());
            assertEquals(42, SecondIntProvider.instance.getCount());
        } finally {
            System.clearProperty("platform.firstValue");
            System.clearProperty("platform.secondValue");
        }
    }
}
