// Stand-in for the measurement library's session interface (shrunk name kept as the code calls it):
// the methods AbstractSession's subclasses implement.
package n1;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface a1_2 {
    void a(String first, String second, Bundle bundle);

    int b(String value);

    List c(String first, String second);

    void d(Bundle bundle);

    void e(String value);

    String f();

    long g();

    String h();

    void i(String value);

    Map j(String first, String second, boolean flag);

    String k();

    void l(String first, String second, Bundle bundle);

    String m();
}
