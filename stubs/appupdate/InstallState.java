// Stand-in for the Play in-app update library's install state.
package appupdate;

/**
 * Only the status is kept. The library's state also carries download bytes and an error code.
 */
public final class InstallState {
    public final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }
}
