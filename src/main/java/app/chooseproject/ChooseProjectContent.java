/*
 * Composable body with two uses picked by constructor: mode 0 draws the project chooser header,
 * and mode 1 draws one selectable energy-unit row. Both share the same three fields, whose real
 * types depend on the mode, so invoke casts them back. Each callback handed down is remembered in
 * the composer's slot table and rebuilt only when its tracked inputs change or nothing is stored
 * yet, so recompositions reuse the same instances.
 */
package app.chooseproject;

import androidx.compose.runtime.MutableState;
import app.ui.recording.DeferredAction;
import androidx.compose.ui.res.StringResources_androidKt;
import app.callbacks.ActionDispatcher;
import app.di.StateUpdateAction;
import app.energy.EnergySettingsModel;
import app.settings.EnergyUnit;
import app.ui2.FormComponentsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import grouping.ComposerGroups;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;

import projectui.ChooseProjectViews;

import kotlin.Unit;
public final class ChooseProjectContent implements Function2 {

    /**
     * Picks the branch in invoke: 0 for the header, and any other value, here 1, for the
     * energy-unit row.
     */
    public final int mode;
    /**
     * The chooser fragment in mode 0, the energy unit in mode 1.
     */
    public final Object subject;
    /**
     * The extra mutable state in mode 0, the energy settings model in mode 1.
     */
    public final Object extra;
    /**
     * In mode 0 the state handed to the dispatch callback; in mode 1 the currently chosen unit,
     * compared with subject to mark the row selected.
     */
    public final MutableState selected;

    public ChooseProjectContent(EnergyUnit energyUnit, EnergySettingsModel energySettings, MutableState selectedUnit) {
        mode = 1;
        this.subject = energyUnit;
        this.extra = energySettings;
        this.selected = selectedUnit;
    }

    public ChooseProjectContent(ChooseProjectFragment chooseProjectFragment, MutableState selectedState, MutableState extraState) {
        mode = 0;
        this.subject = chooseProjectFragment;
        this.selected = selectedState;
        this.extra = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1801289109);
                    ChooseProjectFragment chooseProjectFragment = (ChooseProjectFragment) subject;
                    boolean fragmentChanged = composerImpl.changedInstance(chooseProjectFragment);
                    Object rememberedDismiss = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Rebuilt when the fragment instance changed or the slot holds the empty
                    // marker, so a new fragment never gets a dismiss callback bound to an earlier
                    // one.
                    if (fragmentChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ChooseProjectActions(chooseProjectFragment, 0);
                        composerImpl.updateRememberedValue(rememberedDismiss);
                    }
                    Function0 onDismiss = (Function0) rememberedDismiss;
                    // This callback is created only when the slot returns the empty marker; there
                    // is no change check on the extra state it wraps.
                    Object rememberedState = ComposerGroups.INSTANCE.switchGroupRememberedValue(composerImpl, false, 1801292171);
                    if (rememberedState == empty) {
                        rememberedState = new StateUpdateAction((MutableState) extra, 15);
                        composerImpl.updateRememberedValue(rememberedState);
                    }
                    Function0 onStateAction = (Function0) rememberedState;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1801296541);
                    MutableState selectedState = selected;
                    // The non-short-circuit OR makes both changed checks run every time, so each
                    // records its input in the slot table.
                    boolean inputsChanged = composerImpl.changed(selectedState) | composerImpl.changedInstance(chooseProjectFragment);
                    Object rememberedAction = composerImpl.rememberedValue();
                    if (inputsChanged || rememberedAction == empty) {
                        rememberedAction = new ActionDispatcher(14, chooseProjectFragment, selectedState);
                        composerImpl.updateRememberedValue(rememberedAction);
                    }
                    Function0 onDispatch = (Function0) rememberedAction;
                    composerImpl.endReplaceGroup();
                    ChooseProjectViews.header(onDismiss, onStateAction, onDispatch, composerImpl, 48);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    EnergyUnit energyUnit = (EnergyUnit) subject;
                    // Maps the unit's ordinal to its label: 0 gives the energy_oxford_long string,
                    // 1 the energy_mebak string; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = energyUnit.ordinal();
                    if (ordinal == 0) {
                        str = StringResources_androidKt.stringResource(R.string.energy_oxford_long, composer2, 0);
                    } else {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        str = StringResources_androidKt.stringResource(R.string.energy_mebak, composer2, 0);
                    }
                    // Reference comparison with the selected state's value; reading getValue
                    // inside composition subscribes this row, so a new selection recomposes it.
                    boolean isSelected = (EnergyUnit) this.selected.getValue() == energyUnit;
                    composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                    composerImpl2.startReplaceGroup(786959965);
                    EnergySettingsModel energySettings = (EnergySettingsModel) extra;
                    // The click action is rebuilt when the settings model instance or the unit
                    // changes; both checks always run because of the non-short-circuit OR.
                    boolean inputsChanged = composerImpl2.changedInstance(energySettings) | composerImpl2.changed(energyUnit);
                    Object rememberedAction = composerImpl2.rememberedValue();
                    if (inputsChanged || rememberedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedAction = new DeferredAction(8, energySettings, energyUnit);
                        composerImpl2.updateRememberedValue(rememberedAction);
                    }
                    Function0 deferredAction = (Function0) rememberedAction;
                    composerImpl2.endReplaceGroup();
                    FormComponentsKt.statusText(str, isSelected, deferredAction, composerImpl2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
