package addbatch.navigation;

import lb.Unit;

import yb.ClickCallback;
import yb.Supplier;

/**
 * Kinds 0 and 1 both call the callback with null, and any other kind passes false. The callback's
 * return value is dropped.
 */
public final class CallbackInvoker implements Supplier {
    public final int kind;
    public final ClickCallback callback;

    public CallbackInvoker(ClickCallback clickCallback, int i) {
        this.kind = i;
        this.callback = clickCallback;
    }

    @Override // yb.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
