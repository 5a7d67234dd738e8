/*
 * One click listener class serves the debug screen's buttons, with the action index fixed at
 * construction deciding what a tap does. Indices 0, 1, 2 and 7, and any index not listed, navigate
 * to other debug screens by fixed action ids. Indices 3 and 4 open pick menus of Firebase and
 * cloud environments anchored to their layout rows, and 5 and 6 start coroutines for a sync job
 * and a collection observe action.
 */
package app.debug2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.settings.SettingsViewModel;


import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.debug.views.DebugFragment;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import app.navigation.FragmentNavigator;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.appcompat.widget.PopupMenu;

public final class DebugClickListener implements View.OnClickListener {

    /**
     * Values 0 through 7 each have their own case; any other value, including negatives, navigates
     * to device registration.
     */
    public final int action;
    public final DebugFragment fragment;

    public DebugClickListener(DebugFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DebugFragment debugFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int stability = DebugFragment.stability;
                    // Action ids point at the debug screen's navigation graph; navigating with an
                    // id the current destination lacks fails at the navigator.
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_logsFragment));
                    return ;
                }
            case 1:
                {
                    int stability = DebugFragment.stability;
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_triggerWarningFragment));
                    return ;
                }
            case 2:
                {
                    int stability = DebugFragment.stability;
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_triggerErrorFragment));
                    return ;
                }
            case 3:
                {
                    int stability = DebugFragment.stability;
                    PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), debugFragment.getBinding().firebaseEnvironmentLayout.getRoot(), android.view.Gravity.NO_GRAVITY, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0);
                    // Adds one item per Firebase environment entry with group, id and order all 0,
                    // so items differ only by their title, the entry's name, and appear in entry
                    // order.
                    for (FirebaseEnvironment firebaseEnvironment : FirebaseEnvironment.getEntries()) {
                        popupMenu.getMenu().add(0, 0, 0, firebaseEnvironment.name());
                    }
                    popupMenu.setGravity(8388613);
                    // The listener kind differs per menu: 1 for this Firebase menu, 0 for the
                    // cloud menu in case 4.
                    popupMenu.setOnMenuItemClickListener(new DebugMenuItemListener(debugFragment, 1));
                    // A second tap while the menu is open does nothing; with no anchor the popup
                    // throws instead of showing (PopupMenu.show's helper checks both).
                    popupMenu.show();
                    return ;
                }
            case 4:
                {
                    int stability = DebugFragment.stability;
                    PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), debugFragment.getBinding().cloudEnvironmentLayout.getRoot(), android.view.Gravity.NO_GRAVITY, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0);
                    // Same pattern as the Firebase menu, listing cloud environment entries by name
                    // with identical group, id and order values.
                    for (CloudEnvironment cloudEnvironment : CloudEnvironment.getEntries()) {
                        popupMenu.getMenu().add(0, 0, 0, cloudEnvironment.name());
                    }
                    popupMenu.setGravity(8388613);
                    popupMenu.setOnMenuItemClickListener(new DebugMenuItemListener(debugFragment, 0));
                    popupMenu.show();
                    return ;
                }
            case 5:
                {
                    int stability = DebugFragment.stability;
                    // Runs in the fragment's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(debugFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SmartRefSyncJob(debugFragment).sync(continuation));
                    return ;
                }
            case 6:
                {
                    int stability = DebugFragment.stability;
                    SettingsViewModel viewModel = debugFragment.getViewModel();
                    // Uses the view model's scope rather than the fragment-based scope of case 5.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new app.viewmodel.settings.ObserveCollectionAction(viewModel).invoke(continuation));
                    return ;
                }
            case 7:
                {
                    int stability = DebugFragment.stability;
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_debugSubscriptionFragment));
                    return ;
                }
            default:
                {
                    int stability = DebugFragment.stability;
                    // Reached for index 8 and every other value not matched above.
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_debugRegisterDeviceFragment));
                    return ;
                }
        }
    }
}
