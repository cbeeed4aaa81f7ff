/*
 * Appends both strings to the builder and returns its entire contents, earlier text included.
 */
package util;

public final class NameBuilder {
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
