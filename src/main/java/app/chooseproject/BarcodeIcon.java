package app.chooseproject;

import app.bytes.PackageUtils;
import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import functions.Function2;

import material.IconComponents;

import stdlib.Unit;

/**
 * Stateless barcode icon reused through scanBarcodeLambda; its label is the barcode text field
 * title string.
 */
public final class BarcodeIcon implements Function2 {

    public static final BarcodeIcon INSTANCE = new BarcodeIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // Drawing is skipped when the low two flag bits equal 2 and x() holds.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        IconComponents.icon(PackageUtils.painterResource(R.drawable.icv_scan_barcode, composer, 6), StringResources.stringResource(composer, R.string.scanned_barcode_textfield_title), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
