/*
 * One listener type serves all three tooltip properties, and mode decides which behavior setter
 * receives a boolean change.
 */
package com.ixvevio.charting.modifiers;

import za.BooleanListener;
import za.ValueListener;

public final class TooltipPropertyListener implements ValueListener, BooleanListener {
        public final TooltipModifier owner;
        public final int mode;
        public TooltipPropertyListener(TooltipModifier owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public void onChanged(Object oldValue, Object newValue) {
            // Every object-valued change is taken as a source mode, whatever mode holds.
            owner.tooltipBehavior.setSourceMode((TooltipSourceMode) newValue);
        }

        @Override
        public void onChanged(boolean newValue) {
            // Mode 0 sets interpolation; any other mode toggles the behavior, and only while the
            // owner is attached.
            switch (mode) {
                case 0:
                    owner.tooltipBehavior.setUseInterpolation(newValue);
                    break;
                default:
                    if(owner.isAttached()) {
                        owner.tooltipBehavior.setIsEnabled(newValue);
                    }
            }
        }
    }
