/*
 * Click handler for the Dma35 ad screen with two behaviours picked by kind. Kind 0 logs the
 * ad_dma35_get_now event and opens the configured buy-now link, and any other kind navigates up
 * from the fragment.
 */
package app.ads;

import appconfig.CurrentAppConfigKt;

import androidx.navigation.fragment.NavHostFragment;

import android.content.ContextWrapper;

import android.content.Context;
import android.view.View;

import com.jalrezo.masterapp.ads.Dma35AdFragment;
import com.jalrezo.masterapp.enums.JalreZoApp;

import app.bytes.PackageUtils;

import app.ble.coroutines.AnalyticsLogger;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final Dma35AdFragment fragment;

    public AdClickListener(Dma35AdFragment dma35AdFragment, int i) {
        this.kind = i;
        this.fragment = dma35AdFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dma35AdFragment dma35AdFragment = this.fragment;
                // Throws NullPointerException if the fragment has no ad view model; the result is
                // otherwise unused here.
                dma35AdFragment.getAdViewModel().getClass();
                AnalyticsLogger.INSTANCE.logEvent(null, "ad_dma35_get_now");
                Context context = dma35AdFragment.getContext();
                // The event is logged even without a context, but the link opens only when one
                // exists. That context must be a ContextWrapper for the cast.
                if (context != null) {
                    PackageUtils.openUrl((ContextWrapper) context, CurrentAppConfigKt.currentAppConfig(JalreZoApp.Companion).getDma35AdBuyNowLink(), dma35AdFragment.getAdViewModel());
                    return;
                }
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
