package app.callbacks;

/** The injector HiltManageDevicesFragment casts its component to; nothing is injected (as the other Hilt bases' injectors). */
public interface ManageDevicesInjector {
}
