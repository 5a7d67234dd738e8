/*
 * Adapts a one-argument callback to a no-argument call and picks the argument from kind. Kinds 0
 * and 1 pass null, and any other kind passes Boolean.FALSE.
 */
package addbatch.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CallbackInvoker(Function1 clickCallback, int i) {
        this.kind = i;
        this.callback = clickCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE and ignores whatever the callback returns.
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
