/*
 * Switch listener for the debug screen that, on each toggle, launches a global coroutine carrying
 * the new state: kind 0 updates a flag through the subscription view model, and any other kind
 * sets a debug flag through the fragment.
 */
package app.debug2;

import app.compose.FlagUpdateLambda;
import app.compose.SubscriptionViewModel;

import com.jalrezo.masterapp.debug_menu.views.DebugFragment;

import coroutines.CoroutineLauncher;

import listeners.SwitchListener;

public final class DebugSwitchListener implements SwitchListener {

    public final int kind;
    public final DebugFragment fragment;

    public DebugSwitchListener(DebugFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onToggle(boolean enabled) {
        DebugFragment debugFragment = this.fragment;
        switch (kind) {
            case 0:
                // The lazy view model is resolved at the first toggle, not when the listener is
                // built.
                CoroutineLauncher.launchGlobal( new FlagUpdateLambda(((SubscriptionViewModel) debugFragment.subscriptionViewModelLazy.getValue()), enabled, null));
                return ;
            default:
                CoroutineLauncher.launchGlobal( new SetDebugFlagCoroutine(debugFragment, enabled, null));
                return ;
        }
    }
}
