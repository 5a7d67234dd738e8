/*
 * Binds a settings screen's view model and cloud environment to an account header and a set of
 * included form rows, using data binding's dirty-bit scheme. The constructor maps 26 view slots,
 * registers eight included child bindings as contained bindings, clears tags and calls
 * invalidateAll. setVariable and setEnvironment store their inputs and mark bits; the view model
 * is also registered as an observable, and executeBindings registers its ObservableBoolean,
 * ObservableField and LiveData members, whose changes come back through onFieldChange as further
 * bits. Each executeBindings pass recomputes only the values whose masks match, writes them to the
 * views and then runs every child binding.
 */
package app.ui.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel;
import app.settings.AvatarSize;
import app.util2.AppUtils;
import session.CurrentUser;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.enums.AppTheme;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.appcompat.content.res.AppCompatResources;
import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding;
import com.jalrezo.masterapp.databinding.LayoutFormSwitchBinding;
import com.jalrezo.masterapp.databinding.LayoutFormTextProBadgeBinding;
import androidx.databinding.ViewDataBinding;

public final class SettingsFragmentBinding extends CloudFormBinding {
    /**
     * Included layouts per parent slot: slot 1 holds the pro-badge row at slot 8, slot 5 holds six
     * form rows at slots 9 to 14, and slot 7 holds one form row at slot 15.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by id rather than by tag, placed in slots 16 to 25.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final View bottomDivider;
    /**
     * Bit map: 0x1 to 0x800 are the twelve registered observables (local field ids 0 to 11),
     * 0x1000 the view model, 0x4000 the environment, 0x8000 and 0x10000 view-model properties 0x20
     * and 0x02, and 0x20000 a full refresh. Bits 0x40000 to 0x200000 are set only on the local
     * copy in executeBindings, to record branch choices.
     */
    public long dirtyFlags = -1L;
    public final View switchDivider;

    static {
        ViewDataBinding.IncludedLayouts map = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES = map;
        map.setIncludes(1,
                new String[]{"layout_form_text_pro_badge"},
                new int[]{8},
                new int[]{R.layout.layout_form_text_pro_badge});
        INCLUDES.setIncludes(5,
                new String[]{
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_switch",
                        "layout_form_standard_element"},
                new int[]{9, 10, 11, 12, 13, 14},
                new int[]{
                        R.layout.layout_form_standard_element,
                        R.layout.layout_form_standard_element,
                        R.layout.layout_form_standard_element,
                        R.layout.layout_form_standard_element,
                        R.layout.layout_form_switch,
                        R.layout.layout_form_standard_element});
        INCLUDES.setIncludes(7,
                new String[]{"layout_form_standard_element"},
                new int[]{15},
                new int[]{R.layout.layout_form_standard_element});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_settings_scroll_view, 16);
        VIEWS_WITH_IDS.put(R.id.accountTitleButton, 17);
        VIEWS_WITH_IDS.put(R.id.accountButton, 18);
        VIEWS_WITH_IDS.put(R.id.measurementTitleButton, 19);
        VIEWS_WITH_IDS.put(R.id.addNewDevice, 20);
        VIEWS_WITH_IDS.put(R.id.emailSupportButton, 21);
        VIEWS_WITH_IDS.put(R.id.faqsButton, 22);
        VIEWS_WITH_IDS.put(R.id.privacyPolicyButton, 23);
        VIEWS_WITH_IDS.put(R.id.shareButton, 24);
        VIEWS_WITH_IDS.put(R.id.aboutButton, 25);
    }

    public SettingsFragmentBinding(View rootView) {
        // 26 is the slot count: tagged views 0 to 7, included bindings 8 to 15 and id-mapped views
        // 16 to 25.
        this(rootView, ViewDataBinding.mapBindings(
                null, rootView, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsFragmentBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                (CustomFormElementIconText) bindings[25],
                (LinearLayout) bindings[18],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (CustomFormElementIconText) bindings[20],
                (LayoutFormStandardElementBinding) bindings[12],
                (LayoutFormStandardElementBinding) bindings[11],
                (CustomFormElementIconText) bindings[21],
                (CustomFormElementIconText) bindings[22],
                (LayoutFormSwitchBinding) bindings[13],
                (LayoutFormStandardElementBinding) bindings[15],
                (LayoutFormStandardElementBinding) bindings[9],
                (TextView) bindings[19],
                (LayoutFormStandardElementBinding) bindings[10],
                (CustomFormElementIconText) bindings[23],
                (CustomFormElementIconText) bindings[24],
                (LayoutFormStandardElementBinding) bindings[14],
                (LayoutFormTextProBadgeBinding) bindings[8]);
        TextView overviewButton = (TextView) bindings[17];
        ScrollView settingsScrollView = (ScrollView) bindings[16];

        this.iconView.setTag(null);
        this.labelView.setTag(null);

        // Registers each included binding as a child of this one before the first refresh is
        // requested.
        setContainedBinding(this.phoneField);
        setContainedBinding(this.addressField);
        setContainedBinding(this.countrySwitch);
        setContainedBinding(this.regionField);

        ((LinearLayout) bindings[0x00]).setTag(null);
        ((LinearLayout) bindings[0x01]).setTag(null);

        this.switchDivider = (View) bindings[0x04];
        this.switchDivider.setTag(null);

        ((LinearLayout) bindings[0x05]).setTag(null);

        this.bottomDivider = (View) bindings[0x06];
        this.bottomDivider.setTag(null);

        ((LinearLayout) bindings[0x07]).setTag(null);

        setContainedBinding(this.postalField);
        setContainedBinding(this.websiteField);
        setContainedBinding(this.extraField);
        setContainedBinding(this.sectionView);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock; bits set by setters or observers during
        // this pass stay for the next rebind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Inputs are read once into locals, so the whole pass works from one view model and one
        // environment.
        CloudEnvironment env = this.environment;
        SettingsViewModel vm = this.validator;

        boolean labelEmpty = false;
        boolean needLoadAvatar = false;
        boolean bottomVisible = false;
        boolean emailCheckedFlag = false;
        boolean emailTouchedFlag = false;

        String avatarName = null;
        String emailState = null;
        String language = null;

        Uri avatarLarge = null;
        Uri portraitPicture = null;

        // The outer mask 0x3D416 is the union of every mask below that reads the view model, so no
        // view-model getters run when only a child binding changed.
        if ((flags & 0x3D416L) != 0) {

            if ((flags & 0x29000L) != 0) {
                // Premium is read with get() but not registered, so it refreshes only with a new
                // view model (0x1000), its property 0x20 (0x8000) or a full refresh. With no view
                // model the flag is true, and a user without premium sees the pro badge, the
                // switch divider and the upgrade row.
                emailCheckedFlag = !(vm != null ? vm.getUserHasPremium().get() : false);
            }

            if ((flags & 0x21002L) != 0) {
                ObservableBoolean badgeState = vm != null ? vm.getShowCalculationsBadge() : null;
                // Registering in slot 1 replaces any earlier observable there, so swapping the
                // view model moves the listener to the new badge state; its changes then arrive as
                // bit 0x2.
                updateRegistration(1, badgeState);
                emailTouchedFlag = badgeState != null ? badgeState.get() : false;
            }

            if ((flags & 0x25004L) != 0) {

                LiveData<CurrentUser> liveUser = vm != null ? vm.getCurrentUser() : null;
                // LiveData in slot 2 is observed only while a lifecycle owner is set; its updates
                // arrive as bit 0x4.
                updateLiveDataRegistration(2, liveUser);

                CurrentUser user = liveUser != null ? liveUser.getValue() : null;
                portraitPicture = user != null ? user.getPhotoUrl() : null;

                // needLoadAvatar is true whenever a user is present; recording the choice as
                // 0x80000 or 0x40000 lets the later step compute the environment avatar uri only
                // on the branch that uses it.
                needLoadAvatar = user != null;

                if (needLoadAvatar) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }

                // The name is recomputed for user, view-model or full-refresh changes, but not for
                // an environment-only change (0x4000). Example: a user named "" or null sets
                // labelEmpty, and bit 0x200000 marks that branch.
                if ((flags & 0x21004L) != 0) {
                    avatarName = user != null ? user.getName() : null;
                    labelEmpty = TextUtils.isEmpty(avatarName);
                    flags |= labelEmpty ? 0x200000L : 0x100000L;
                }
            }

            if ((flags & 0x21010L) != 0) {
                ObservableBoolean calculationsState = vm != null ? vm.getShowAlcoholCalculation() : null;
                updateRegistration(4, calculationsState);
                // A null state keeps bottomVisible false, which hides phoneField's row and the
                // bottom divider.
                if (calculationsState != null) {
                    bottomVisible = calculationsState.get();
                }
            }

            if ((flags & 0x31000L) != 0) {
                AppTheme theme = vm != null ? vm.getAppTheme() : null;
                // The theme title is looked up with the root view's context and is refreshed on
                // view-model property 0x02 (bit 0x10000) as well as on a new view model.
                language = theme != null ? theme.title(this.getRoot().getContext()) : null;
            }

            if ((flags & 0x21400L) != 0) {
                ObservableField<String> modeName = vm != null ? vm.getChosenMeasurementModeText() : null;
                // Slot 10 watches the measurement-mode text; its value becomes postalField's
                // second text.
                updateRegistration(10, modeName);
                emailState = modeName != null ? modeName.get() : null;
            }
        }

        // When the name is empty the label falls back to the account title string, so a user
        // without a name and a missing user both show that title.
        if ((0x21004L & flags) != 0) {
            if (labelEmpty) {
                avatarName = this.labelView.getResources().getString(R.string.meister_cloud_account_title);
            }
        }

        // Reached only when a user exists; the uri comes from the small avatar size for the
        // current environment.
        if ((flags & 0x80000L) != 0) {
            avatarLarge = AvatarSize.small.uri(env);
        }

        if ((flags & 0x25004L) != 0) {
            // The loader gets the environment avatar uri only for a signed-in user, plus the
            // user's photo url and the account-circle drawable; with no user both uris are null.
            AppUtils.loadImage(this.iconView, needLoadAvatar ? avatarLarge : null, portraitPicture,
                    AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icv_account_circle));
        }

        if ((0x21004L & flags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, avatarName);
        }

        // Fixed titles and flags are written only on a full refresh (0x20000), as on the first
        // pass after the constructor.
        if ((flags & 0x20000L) != 0) {
            this.phoneField.setFirstText(this.getRoot().getResources().getString(R.string.calculations));
            this.addressField.setFirstText(this.getRoot().getResources().getString(R.string.settings_display_units));
            this.countrySwitch.setTitle(this.getRoot().getResources().getString(R.string.higher_resolution));
            this.regionField.setFirstText(this.getRoot().getResources().getString(R.string.manage_my_devices));
            this.postalField.setFirstText(this.getRoot().getResources().getString(R.string.measurement_mode));
            this.websiteField.setFirstText(this.getRoot().getResources().getString(R.string.settings_measurement_unit));
            this.extraField.setFirstText(this.getRoot().getResources().getString(R.string.theme));
            this.extraField.setHideArrow(Boolean.TRUE);
            this.extraField.setSecondTextAsHighRes(Boolean.TRUE);
            this.sectionView.setText(this.getRoot().getResources().getString(R.string.settings_screen_upgrade_app));
        }

        if ((0x21002L & flags) != 0) {
            // phoneField is the row whose badge follows showCalculationsBadge and whose visibility
            // follows showAlcoholCalculation.
            this.phoneField.setShowBadge(emailTouchedFlag);
        }

        if ((0x21010L & flags) != 0) {
            AppUtils.setVisibleOrGone(this.phoneField.getRoot(), bottomVisible);
            AppUtils.setVisibleOrGone(this.bottomDivider, bottomVisible);
        }

        // One flag drives three views together, so the switch's pro badge, switchDivider and the
        // upgrade section show or hide as one.
        if ((flags & 0x29000L) != 0) {
            this.countrySwitch.setShowProBadge(emailCheckedFlag);
            AppUtils.setVisibleOrGone(this.switchDivider, emailCheckedFlag);
            AppUtils.setVisibleOrGone(this.sectionView.getRoot(), emailCheckedFlag);
        }

        if ((0x21400L & flags) != 0) {
            this.postalField.setSecondText(emailState);
        }

        if ((flags & 0x31000L) != 0) {
            this.extraField.setSecondText(language);
        }

        // Child bindings run on every pass, after this binding has pushed new values into them, so
        // the values set above reach their views in the same pass.
        executeBindingsOn(this.sectionView);
        executeBindingsOn(this.postalField);
        executeBindingsOn(this.websiteField);
        executeBindingsOn(this.addressField);
        executeBindingsOn(this.phoneField);
        executeBindingsOn(this.countrySwitch);
        executeBindingsOn(this.extraField);
        executeBindingsOn(this.regionField);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any child has its own; children are checked in
        // the same order they are executed.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionView.hasPendingBindings()) {
            return true;
        } else if (this.postalField.hasPendingBindings()) {
            return true;
        } else if (this.websiteField.hasPendingBindings()) {
            return true;
        } else if (this.addressField.hasPendingBindings()) {
            return true;
        } else if (this.phoneField.hasPendingBindings()) {
            return true;
        } else if (this.countrySwitch.hasPendingBindings()) {
            return true;
        } else if (this.extraField.hasPendingBindings()) {
            return true;
        } else if (this.regionField.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20000 is part of every mask in executeBindings that
            // touches this binding's own views, so older bits are redundant. Each child is
            // invalidated too before one rebind is requested.
            this.dirtyFlags = 0x20000L;
        }
        this.sectionView.invalidateAll();
        this.postalField.invalidateAll();
        this.websiteField.invalidateAll();
        this.addressField.invalidateAll();
        this.phoneField.invalidateAll();
        this.countrySwitch.invalidateAll();
        this.extraField.invalidateAll();
        this.regionField.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataSet, int fetchedReward) {
        // fetchedReward carries the changed property id, and 0 means the whole observable changed.
        // Cases 0 to 11 accept only that and set bit 1 shifted by the field id; case 12, the view
        // model, also accepts properties 0x20 and 0x02.
        switch (localFieldId) {
            case 0: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                ObservableBoolean observable = (ObservableBoolean) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                LiveData<?> liveData = (LiveData<?>) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                LayoutFormSwitchBinding binding = (LayoutFormSwitchBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 4: {
                ObservableBoolean observable = (ObservableBoolean) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                LayoutFormTextProBadgeBinding binding = (LayoutFormTextProBadgeBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 10: {
                ObservableField<?> observable = (ObservableField<?>) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                LayoutFormStandardElementBinding binding = (LayoutFormStandardElementBinding) dataSet;
                if (fetchedReward != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                SettingsViewModel viewModel = (SettingsViewModel) dataSet;
                if (fetchedReward == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                // Example: the view model notifying property 0x20 sets 0x8000, which matches mask
                // 0x29000 and refreshes only the premium-driven views.
                if (fetchedReward == 0x20) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                // Property 0x02 sets 0x10000, matching only mask 0x31000, so just the theme title
                // is recomputed.
                if (fetchedReward == 0x02) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to every included binding as well, so LiveData they observe follows
        // the same lifecycle.
        super.setLifecycleOwner(owner);
        this.sectionView.setLifecycleOwner(owner);
        this.postalField.setLifecycleOwner(owner);
        this.websiteField.setLifecycleOwner(owner);
        this.addressField.setLifecycleOwner(owner);
        this.phoneField.setLifecycleOwner(owner);
        this.countrySwitch.setLifecycleOwner(owner);
        this.extraField.setLifecycleOwner(owner);
        this.regionField.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Starts as true so each matched id reports success; only an unknown id sets it to false.
        boolean applied = true;
        if (8 == variableId) {
            Object handler = variable;
        } else if (13 == variableId) {
            setEnvironment((CloudEnvironment) variable);
        } else if (118 == variableId) {
            // Registering the view model in slot 12 routes its property notifications to
            // onFieldChange case 12.
            updateRegistration(0x0C, (SettingsViewModel) variable);
            this.validator = (SettingsViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(118);
            requestRebind();
        } else {
            applied = false;
        }
        return applied;
    }

    @Override
    public final void setEnvironment(CloudEnvironment value) {
        // Bit 0x4000 is in the outer mask and in 0x25004, so a new environment reloads the account
        // image but leaves the name untouched.
        this.environment = value;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
