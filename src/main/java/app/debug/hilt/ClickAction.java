package app.debug.hilt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Click action that passes an event to the owning {@code DeviceViewModel}:
 * {@code Reset.INSTANCE} for {@code kind=0}, otherwise
 * {@code Checkin.INSTANCE}.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final DeviceViewModel owner;

    /**
     * Build the click-action lambda for the given view model.
     */
    public ClickAction(DeviceViewModel owner, int kind) {
        // Only kind 0 selects the Reset event. Every other value, not just 1,
        // selects Checkin.
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Reset action = Reset.INSTANCE;
                // Each click sends the same singleton event object, so no per-click data reaches
                // handleEvent.
                owner.handleEvent(action);
                return Unit.INSTANCE;
            }
            default: {
                Checkin action = Checkin.INSTANCE;
                owner.handleEvent(action);
                return Unit.INSTANCE;
            }
        }
    }
}
