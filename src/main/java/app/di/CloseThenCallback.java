/*
 * A one-argument callback that releases a handle and then either sets a Compose state to true or
 * forwards a fixed string to another callback. The string forwarded is always the one given at
 * construction, never the invoke argument. Because the handle is closed before branching, it is
 * released even when the forwarded callback then throws.
 */
package app.di;

import androidx.compose.runtime.MutableState;

import closing.CloseableHandle;

import app.brewing.project.ZenmeVanEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * kind 0 expects a Boolean and any other kind expects an ZenmeVanEntity. Both close the handle
 * first, then either set state to TRUE or pass argument to callback.
 */
public final class CloseThenCallback implements Function1 {
    public final Function1 callback;
    public final CloseableHandle closeable;
    public final int kind;
    public final String argument;
    public final MutableState state;

    public CloseThenCallback(CloseableHandle closeable, Function1 callback, String argument, MutableState state, int kind) {
        this.kind = kind;
        this.closeable = closeable;
        this.callback = callback;
        this.argument = argument;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                closeable.close();
                // Unboxing happens after close, so a null argument still closes the handle and
                // then throws.
                if (bool) {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                } else {
                    Function1 target = callback;
                    String str = argument;
                    // For example, invoke(false) closes the handle and calls
                    // callback.invoke(argument), leaving the state untouched.
                    target.invoke(str);
                }
                return Unit.INSTANCE;

            default:
                // A non-entity argument fails this cast before the handle is closed.
                ZenmeVanEntity zenmeVanEntity = (ZenmeVanEntity) obj;
                closeable.close();
                // Here null is the case that sets the state; any non-null entity forwards the
                // stored string, so the entity is used only for this null test.
                if (zenmeVanEntity == null) {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                } else {
                    Function1 target = callback;
                    String str = argument;
                    target.invoke(str);
                }
                return Unit.INSTANCE;
        }
    }
}
