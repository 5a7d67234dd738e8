/*
 * Static helpers that wrap newer Android platform calls for text layout, editor bounds, package
 * queries, credential bundles, back handling and Bluetooth GATT writes. Each method is a single
 * call with fixed flags or a reordered argument list.
 */
package app.compat;

import backpress.BackPressCallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * useFallbackLineSpacing comes before truncateAt here but is passed last, which matches the
     * parameter order of the BoringLayout constructor.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMultiplier, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    /**
     * Application-info queries request flags of 128, while package-info queries below pass no
     * flags.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        PackageManager.ApplicationInfoFlags of;
        of = PackageManager.ApplicationInfoFlags.of(128L);
        return of;
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Null metrics make isBoring allocate a new Metrics object. The call returns null when the
     * text cannot be laid out as a single boring line.
     */
    public static BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    /**
     * Unchecked cast: an object that does not implement OnBackInvokedCallback throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * The typed getParcelable returns null when the key is absent or holds a value of another
     * class.
     */
    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object getProviderData(Bundle bundle) {
        return bundle.getParcelable("androidx.identitycredentials.BUNDLE_KEY_PROVIDER_DATA", Intent.class);
    }

    /**
     * Registers at priority 1000000. The callback is passed directly, so BackPressCallback must
     * itself be an OnBackInvokedCallback.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackPressCallback backPressCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backPressCallback);
    }

    /**
     * Passes write type 2. The status code returned by this overload is not passed back to the
     * caller.
     */
    public static void writeCharacteristicDefault(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, value, 2);
    }

    /**
     * Same as above, but with write type 1.
     */
    public static void writeCharacteristicNoResponse(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, value, 1);
    }

    public static void writeDescriptorValue(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, byte[] value) {
        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor, value);
    }
}
