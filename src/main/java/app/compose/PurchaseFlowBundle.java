package app.compose;

import app.flow.IndexedFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Derives the price flows from one source. Both price flows read the same product flow and differ
 * only in mapper kind, 0 or 1.
 */
public final class PurchaseFlowBundle {
    public final BillingRepository source;
    public final IndexedFlow stateFlow;
    public final SwitchingFlowCollector priceFlow;
    public final SwitchingFlowCollector subscriptionPriceFlow;
    public final Flow eventFlow;
    public final Flow billingFlow;

    public PurchaseFlowBundle(BillingRepository source) {
        this.source = source;
        Flow billingFlow;
        this.stateFlow = new IndexedFlow(billingFlow = source.getPurchasesFlow(), 0);
        Flow productFlow;
        this.priceFlow = new SwitchingFlowCollector(productFlow = source.getProductDetailsFlow(), this, 0);
        this.subscriptionPriceFlow = new SwitchingFlowCollector(productFlow, this, 1);
        this.eventFlow = source.getPurchaseErrorFlow();
        // stateFlow and this field wrap the same source billing flow.
        this.billingFlow = billingFlow;
    }
}
