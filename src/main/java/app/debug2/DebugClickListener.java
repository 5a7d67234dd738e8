package app.debug2;

import android.view.View;

import androidx.lifecycle.w0_2;

import app.viewmodel.settings.SettingsViewModel;

import bindings.DebugFragmentBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.debug_menu.views.DebugFragment;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import coroutines.CoroutineLauncher;

import menu.MenuPopupHelper;

import app.navigation.FragmentNavigator;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.appcompat.widget.PopupMenu;

/**
 * One listener class serves several debug buttons. action 0 is logs, 1 trigger warning, 2 trigger
 * error, 3 the Firebase menu, 4 the cloud menu, 5 sync, 6 observe collection and 7 subscription;
 * any other value opens device registration.
 */
public final class DebugClickListener implements View.OnClickListener {

    public final int action;
    public final DebugFragment fragment;

    public DebugClickListener(DebugFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DebugFragment debugFragment = this.fragment;
        // Every branch returns, so no case falls through to the next.
        switch (action) {
            case 0:
                {
                    int stability = DebugFragment.stability;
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
                    PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), ((DebugFragmentBinding) debugFragment.getBinding()).firebaseEnvironmentLayout.root, androidx.appcompat.R.attr.actionOverflowMenuStyle);
                    for (FirebaseEnvironment firebaseEnvironment : FirebaseEnvironment.getEntries()) {
                        // All items share group, id and order 0, so the chosen item can only be
                        // told apart by its title, the enum name.
                        popupMenu.menu.add(0, 0, 0, firebaseEnvironment.name());
                    }
                    MenuPopupHelper popupHelper = popupMenu.popup;
                    // 8388613 is Gravity.END, which aligns the drop-down to the anchor's end edge.
                    popupHelper.dropDownGravity = 8388613 ;
                    // Mode 1 of DebugMenuItemListener goes with the Firebase menu; the cloud menu
                    // uses mode 0.
                    popupMenu.menuItemClickListener = new DebugMenuItemListener(debugFragment, 1);
                    // A second tap while the menu is open does nothing; with no anchor the popup
                    // throws instead of showing.
                    if (!popupHelper.isShowing()) {
                        if (popupHelper.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        popupHelper.showPopup(0, 0, false, false);
                        return ;
                    }
                    return ;
                }
            case 4:
                {
                    int stability = DebugFragment.stability;
                    PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), ((DebugFragmentBinding) debugFragment.getBinding()).cloudEnvironmentLayout.root, androidx.appcompat.R.attr.actionOverflowMenuStyle);
                    for (CloudEnvironment cloudEnvironment : CloudEnvironment.getEntries()) {
                        popupMenu.menu.add(0, 0, 0, cloudEnvironment.name());
                    }
                    MenuPopupHelper popupHelper = popupMenu.popup;
                    popupHelper.dropDownGravity = 8388613 ;
                    popupMenu.menuItemClickListener = new DebugMenuItemListener(debugFragment, 0);
                    if (!popupHelper.isShowing()) {
                        if (popupHelper.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        popupHelper.showPopup(0, 0, false, false);
                        return ;
                    }
                    return ;
                }
            case 5:
                {
                    int stability = DebugFragment.stability;
                    // Runs in the scope from w0_2.i(debugFragment); the trailing 3 leaves both
                    // null arguments at their defaults.
                    CoroutineLauncher.launch(w0_2.i(debugFragment), null, null, new SmartRefSyncJob(debugFragment, null), 3);
                    return ;
                }
            case 6:
                {
                    int stability = DebugFragment.stability;
                    SettingsViewModel viewModel = debugFragment.getViewModel();
                    // Uses the scope from w0_2.k(viewModel) rather than the fragment-based scope
                    // of case 5.
                    CoroutineLauncher.launch(w0_2.k(viewModel), null, null, new app.viewmodel.settings.ObserveCollectionAction(viewModel, null), 3);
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
                    FragmentNavigator.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_debugRegisterDeviceFragment));
                    return ;
                }
        }
    }
}
