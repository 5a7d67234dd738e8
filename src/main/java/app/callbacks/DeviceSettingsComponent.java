package app.callbacks;

/**
 * The injector the device-settings Hilt bases (HiltEasyDens1Fragment, HiltEasyDens2Fragment,
 * HiltEasyDeviceSettingsFragment) cast their component to; nothing is injected (as the other Hilt bases' injectors).
 */
public interface DeviceSettingsComponent {
}
