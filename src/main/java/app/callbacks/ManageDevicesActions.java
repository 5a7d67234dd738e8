/*
 * Turns each user action on the device management screen into a Function0 that the UI can call,
 * with kind choosing the action. Kinds 0 and 3 request a device group and pass a follow-up event
 * callback, 1 navigates to the add-device destination, 2 and 4 each expand one group, and any
 * other kind opens the support page in an external viewer. Every branch returns Unit.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import devicegroups.DeviceGroupSettings;
import androidx.navigation.ActionOnlyNavDirections;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation.FragmentNavigator;
import links.SupportUrls;

public final class ManageDevicesActions implements Function0 {

    /**
     * Values 0 to 5 select distinct actions; every other value, negative ones included, behaves
     * like 5.
     */
    public final int kind;
    public final ManageDevicesComposeFragment fragment;

    public ManageDevicesActions(ManageDevicesComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit Action = Unit.INSTANCE;
        ManageDevicesComposeFragment manageDevicesComposeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = ManageDevicesComposeFragment.stableMarker;
                // The event callback for this group is built with kind 1, while the easydens
                // request in kind 3 uses kind 0.
                manageDevicesComposeFragment.requestDeviceGroup(DeviceGroup.smartref, new ManageDevicesEventCallback(manageDevicesComposeFragment, 1));
                return Action;
            case 1:
                int i2 = ManageDevicesComposeFragment.stableMarker;
                FragmentNavigator.navigate(manageDevicesComposeFragment, new ActionOnlyNavDirections(R.id.action_manageDevicesFragment_to_addNewDevicesFragment), null);
                return Action;
            case 2:
                int i3 = ManageDevicesComposeFragment.stableMarker;
                // Expands the easydens group only when neither group is currently expanded; if
                // either one already is, the tap does nothing.
                if (!((Boolean) manageDevicesComposeFragment.getViewModel().easyDensExpanded.getValue()).booleanValue() && !((Boolean) manageDevicesComposeFragment.getViewModel().smartRefExpanded.getValue()).booleanValue()) {
                    MutableStateFlow easyDensExpanded = manageDevicesComposeFragment.getViewModel().easyDensExpanded;
                    Object current;
                    // Retries compareAndSet against the value it has just read until the call
                    // succeeds, so the flow ends up true even if another writer changes it between
                    // the read and the write.
                    do {
                        current = easyDensExpanded.getValue();
                    } while (!easyDensExpanded.compareAndSet(current, Boolean.TRUE));
                    DeviceGroupSettings settings = manageDevicesComposeFragment.getDeviceGroupSettings();
                    // Besides the in-memory flow, the expanded state is also written to the group
                    // settings' preferences.
                    settings.preferences.setExpanded(true, DeviceGroup.easydens);
                }
                return Action;
            case 3:
                int i4 = ManageDevicesComposeFragment.stableMarker;
                manageDevicesComposeFragment.requestDeviceGroup(DeviceGroup.easydens, new ManageDevicesEventCallback(manageDevicesComposeFragment, 0));
                return Action;
            case 4:
                int i5 = ManageDevicesComposeFragment.stableMarker;
                // Same check as kind 2, but this branch expands the smartref group instead.
                if (!((Boolean) manageDevicesComposeFragment.getViewModel().easyDensExpanded.getValue()).booleanValue() && !((Boolean) manageDevicesComposeFragment.getViewModel().smartRefExpanded.getValue()).booleanValue()) {
                    MutableStateFlow smartRefExpanded = manageDevicesComposeFragment.getViewModel().smartRefExpanded;
                    Object current;
                    do {
                        current = smartRefExpanded.getValue();
                    } while (!smartRefExpanded.compareAndSet(current, Boolean.TRUE));
                    DeviceGroupSettings settings = manageDevicesComposeFragment.getDeviceGroupSettings();
                    settings.preferences.setExpanded(true, DeviceGroup.smartref);
                }
                return Action;
            case 5:
                String url = SupportUrls.support;
                Uri uri = Uri.parse("https://helpdesk.example/hc/en-us");
                // Starts an external ACTION_VIEW activity on the parsed support address; the
                // default branch below does the same.
                manageDevicesComposeFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return Action;
            default:
                String url2 = SupportUrls.support;
                Uri uri2 = Uri.parse("https://helpdesk.example/hc/en-us");
                manageDevicesComposeFragment.startActivity(new Intent("android.intent.action.VIEW", uri2));
                return Action;
        }
    }
}
