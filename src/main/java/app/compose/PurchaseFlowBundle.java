/*
 * Builds, once in the constructor, flows derived from a BillingRepository: a state flow over the
 * purchases, two price flows over the product details that differ only in mapping kind, the
 * purchase-error flow, and a chain that maps the purchase list to its first purchase and that
 * purchase to a subscription record. All fields are final and set only in the constructor.
 */
package app.compose;

import app.flow.IndexedFlow;
import kotlinx.coroutines.flow.Flow;

public final class PurchaseFlowBundle {
    public final BillingRepository source;
    public final IndexedFlow stateFlow;
    public final SwitchingFlowCollector priceFlow;
    public final SwitchingFlowCollector subscriptionPriceFlow;
    public final Flow eventFlow;
    public final Flow billingFlow;
    // What SubscriptionViewModel and its collectors read (written from them): the products, whether the store
    // reports a completed purchase, the local purchases (logged), the first of them and its cloud record.
    public final Flow productsFlow;
    public final Flow<Boolean> isSubscribedFlow;
    public final Flow<java.util.List<com.android.billingclient.api.Purchase>> errorFlow;
    public final Flow<com.android.billingclient.api.Purchase> purchaseRestoreFlow;
    public final Flow<com.jalrezo.masterapp.data.model.remote.Subscription> activeSubscription;

    public PurchaseFlowBundle(BillingRepository source) {
        this.source = source;
        Flow billingFlow;
        this.stateFlow = new IndexedFlow(billingFlow = source.getPurchasesFlow(), 0);
        Flow productFlow;
        this.priceFlow = new SwitchingFlowCollector(productFlow = source.getProductDetailsFlow(), this, 0);
        this.subscriptionPriceFlow = new SwitchingFlowCollector(productFlow, this, 1);
        this.eventFlow = source.getPurchaseErrorFlow();
        this.billingFlow = billingFlow;
        this.productsFlow = productFlow;
        this.isSubscribedFlow = this.stateFlow;
        this.errorFlow = source.getPurchasesFlow();
        // An empty list maps to null rather than failing: [] gives null and [a, b] gives a.
        this.purchaseRestoreFlow = kotlinx.coroutines.flow.FlowKt.map(this.errorFlow, (purchases, continuation) -> purchases.isEmpty() ? null : purchases.get(0));
        // A null purchase passes through as null, so no subscription record is built until a
        // purchase exists.
        this.activeSubscription = kotlinx.coroutines.flow.FlowKt.map(this.purchaseRestoreFlow, (purchase, continuation) -> purchase == null ? null : app.measurement.model.PurchaseMapper.INSTANCE.map(purchase));
    }
}
