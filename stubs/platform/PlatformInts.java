// Stand-in for the outside platform that supplies two values: read from system properties
// platform.firstValue and platform.secondValue, 0 when unset.
package platform;

public final class PlatformInts {
    public static int firstValue() {
        return Integer.getInteger("platform.firstValue", 0);
    }

    public static int secondValue() {
        return Integer.getInteger("platform.secondValue", 0);
    }
}
