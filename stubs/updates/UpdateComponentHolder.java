// Stand-in for the Play in-app update library's process-wide component.
package updates;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
