package app.compose;

/**
 * Derives the price flows from one source. Both price flows read the same product flow and differ
 * only in mapper kind, 0 or 1.
 */
public final class PurchaseFlowBundle {
    public final PurchaseFlowSource source;
    public final IndexedFlow stateFlow;
    public final SwitchingFlowCollector priceFlow;
    public final SwitchingFlowCollector subscriptionPriceFlow;
    public final Tc.O_2 eventFlow;
    public final Tc.O_2 billingFlow;

    public PurchaseFlowBundle(PurchaseFlowSource source) {
        this.source = source;
        Tc.O_2 billingFlow;
        this.stateFlow = new IndexedFlow(billingFlow = source.billingFlow, 0);
        Tc.O_2 productFlow;
        this.priceFlow = new SwitchingFlowCollector(productFlow = source.productFlow, this, 0);
        this.subscriptionPriceFlow = new SwitchingFlowCollector(productFlow, this, 1);
        this.eventFlow = source.eventFlow;
        // stateFlow and this field wrap the same source billing flow.
        this.billingFlow = billingFlow;
    }
}
