// Stand-in for the Play in-app update library's install error.
package installerror;

public final class InstallException extends Exception {
    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
