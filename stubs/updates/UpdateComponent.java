// Stand-in for the Play in-app update library's component: holds the manager's provider.
package updates;

public final class UpdateComponent {
    public final UpdateModule managerProvider;

    public UpdateComponent(UpdateModule module) {
        this.managerProvider = module;
    }
}
