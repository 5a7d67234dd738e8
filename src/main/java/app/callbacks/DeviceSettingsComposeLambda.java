/*
 * Restarts one of two fragment methods with the same captured fragment, device List and Modifier,
 * the given composer and updateChangedFlags(changedFlags | 1). Kind 0 calls showDeviceList and any
 * other kind calls showDeviceHeader.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restarts one of the device list composables of {@link ManageDevicesComposeFragment} on recomposition;
 * {@code kind} selects which one.
 */
public final class DeviceSettingsComposeLambda implements Function2 {
    public final int kind;
    /**
     * The fields are typed, so wrong types are rejected when the object is built, unlike the
     * Object fields of the other callbacks. A null fragment still throws in invoke.
     */
    public final ManageDevicesComposeFragment fragment;
    public final List devices;
    public final Modifier modifier;
    public final int changedFlags;

    public DeviceSettingsComposeLambda(ManageDevicesComposeFragment fragment, List devices, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.devices = devices;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object int2) {
        Composer currentComposer = (Composer) composer;
        ((Integer) int2).getClass();
        int i = ManageDevicesComposeFragment.STABILITY;
        switch (kind) {
            case 0:
                fragment.showDeviceList(devices, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                fragment.showDeviceHeader(devices, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
