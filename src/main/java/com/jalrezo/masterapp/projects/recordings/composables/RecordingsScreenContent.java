/*
 * Keeps the values and three flag ints of one RecordingsScreen call, and each invoke replays that
 * call with the given composer. The first flag word is OR-ed with 1 and refreshed, the second only
 * refreshed, and the third passed unchanged. Several fields hold something other than their names
 * suggest, such as $onClosePressed holding the UnitEnum and $snackbarHostState the TiltColor, so
 * read the constructor to see what each one carries.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ble.coroutines.MeasurementSettingsRepository;
import app.brewing.project.ProjectWithData;
import app.measure.core.MeasureUnitFactory;
import fermentation.FermentationMethodsFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Re-runs RecordingsScreen with its fifteen captured arguments and flags. The composer comes
 * from invoke.
 */
public final class RecordingsScreenContent implements Function2 {
    public final MeasureUnitFactory $medium;
    public final MeasurementSettingsRepository $showModal;
    public final FermentationMethodsFactory $viewModel;
    public final ProjectWithData $brewId;
    public final List $brewTitle;
    public final boolean $refreshing;
    public final kotlin.jvm.functions.Function1 $selectedId;
    public final State $settings;
    public final UnitEnum $onClosePressed;
    /**
     * Holds the SnapshotStateList and is passed seventh, right after $refreshing, even though it
     * is declared later among the fields.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList $sheetState;
    public final boolean $deleteConfirmation;
    public final TiltColor $snackbarHostState;
    public final kotlin.jvm.functions.Function0 $preferences;
    public final com.jalrezo.masterapp.enums.InstrumentType $brewList;
    public final kotlin.jvm.functions.Function1 $viewModelCollapsedChanged;
    public final int $high;
    public final int $low;
    public final int $quality;

    /**
     * Parameters arrive in call order, not field declaration order: sheetState comes seventh,
     * ahead of the UnitEnum and the State. The three ints close the list as flag words.
     */
    public RecordingsScreenContent(MeasureUnitFactory medium, MeasurementSettingsRepository showModal, FermentationMethodsFactory viewModel, ProjectWithData brewId, List list, boolean refreshing, androidx.compose.runtime.snapshots.SnapshotStateList sheetState, UnitEnum unitEnum, State settings, kotlin.jvm.functions.Function1 selectedId, boolean deleteConfirmation, TiltColor tiltColor, kotlin.jvm.functions.Function0 preferences, com.jalrezo.masterapp.enums.InstrumentType brewList, kotlin.jvm.functions.Function1 collapsedChanged, int high, int low, int quality) {
        this.$medium = medium;
        this.$showModal = showModal;
        this.$viewModel = viewModel;
        this.$brewId = brewId;
        this.$brewTitle = list;
        this.$refreshing = refreshing;
        this.$sheetState = sheetState;
        this.$onClosePressed = unitEnum;
        this.$settings = settings;
        this.$selectedId = selectedId;
        this.$deleteConfirmation = deleteConfirmation;
        this.$snackbarHostState = tiltColor;
        this.$preferences = preferences;
        this.$brewList = brewList;
        this.$viewModelCollapsedChanged = collapsedChanged;
        this.$high = high;
        this.$low = low;
        this.$quality = quality;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // If the second argument is null or not an Integer, this unboxing throws before
        // RecordingsScreen runs; the call itself uses only the captured flags.
        int changed = (Integer) changedObj;
        MeasureUnitFactory medium = this.$medium;
        MeasurementSettingsRepository showModal = this.$showModal;
        FermentationMethodsFactory viewModel = this.$viewModel;
        kotlin.jvm.functions.Function1 selectedId = this.$selectedId;
        int low = this.$low;
        int quality = this.$quality;
        // Arguments keep constructor order, with $high, $low and $quality (changed, changed1,
        // default) passed last after the composer.
        RecordingsScreenKt.RecordingsScreen(medium, showModal, viewModel, this.$brewId, this.$brewTitle, this.$refreshing, this.$sheetState, this.$onClosePressed, this.$settings, selectedId, this.$deleteConfirmation, this.$snackbarHostState, this.$preferences, this.$brewList, this.$viewModelCollapsedChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$high | 1), RecomposeScopeImplKt.updateChangedFlags(low), quality);
        return Unit.INSTANCE;
    }
}
