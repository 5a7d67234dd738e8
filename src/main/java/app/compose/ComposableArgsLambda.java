/*
 * Stores four arguments and a kind, and on each invoke calls one composable. It casts arg0 to arg3
 * to the parameter types of the target for that kind, then passes them, the composer it receives
 * and the stored flags with bit 0 set. Kinds 0 to 17 pick fixed targets, and any other value draws
 * the feed list. The constructor that built the object decides where a Function0 lands, so the
 * constructor and the kind must agree with the casts in invoke, or a ClassCastException is thrown
 * when it composes.
 */
package app.compose;

import addbatch.navigation.AddBatchViewModel2;
import animation.ConnectScreensKt;
import app.account.ui.FeatureItemKt;
import app.ble.notify.BleNotifyDialogs;
import app.ble.notify.BleNotifyScreens;
import app.ble.notify.NotifyAction;
import app.ble.notify.NotifyDevice;
import app.ble.notify.StyleDatabaseViewModel;
import app.ble.notify.StyleScreensKt;
import app.feed.list.FeedListViewModel;
import app.measure4.AdditionalValueInput;
import app.recipe.ui.AddRecipeViewModel;
import app.recipe.ui.RecipeFormKt;
import app.style.detail.StyleComposables;
import app.ui.measure.ValueRange;
import app.ui.recording.AdditionalValuesScreenKt;
import app.ui.recording.AdditionalValuesScreenScope;
import app.ui2.DatePickerComponents;
import app.ui2.EmptyStateKt;
import app.ui2.FormComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import batches.AddBatchComposables;
import com.jalrezo.masterapp.BlacklistedDeviceScreenKt;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.iap.PaywallReason;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingListComposables;
import contactsupport.ui.ContactSupportScreensKt;
import androidx.compose.ui.graphics.painter.Painter;
import com.jalrezo.masterapp.BlacklistingState;
import androidx.compose.ui.Modifier;
import app.ui2.TextStyleConfig;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsLambda implements Function2 {

    /**
     * arg0 and arg1 always go first and second to the target; only arg2 and arg3 change places,
     * depending on the kind.
     */
    public final Object arg0;

    public final Object arg1;

    /**
     * Third target argument in most kinds; kinds 1, 3, 4, 5, 8, 12, 13 and 15 pass it fourth,
     * after arg3, and each of them casts it to Function0.
     */
    public final Object arg2;

    public final Object arg3;

    /**
     * Flags captured at construction; invoke hands updateChangedFlags this value with bit 0 set.
     */
    public final int $changed;

    /**
     * Selects the target in invoke; any value outside 0 to 17 runs the default branch.
     */
    public final int kind;

    /**
     * Puts the Function0 in arg2 and obj3 in arg3. For the kinds that pass arg3 before arg2 (1, 3,
     * 4, 5, 8, 12, 13, 15), the target then receives obj3 third and function0 fourth, the same
     * order as this constructor's parameters.
     */
    public ComposableArgsLambda(Object obj, Object obj2, Object obj3, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg3 = obj3;
        this.arg2 = function0;
        this.$changed = i;
    }

    /**
     * Stores the four values in order. Kinds that cast arg2 to something other than Function0 (6,
     * 7, 9, 14, 16, 17) need this overload, because the other one can place only a Function0 or
     * null in arg2.
     */
    public ComposableArgsLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the composer argument and forwards updateChangedFlags($changed | 1).
        // The value handed in always has bit 0 set: with $changed = 6 it is 6 | 1 = 7, and 7 & 3 =
        // 3, never the 2 that the skip test in this package looks for.
        switch (this.kind) {
            case 0:
                PaywallScreens.paywallScreen((PremiumProductPickerItemState) this.arg0, (PaywallReason) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                PaywallScreens.productPicker((PremiumProductPickerItemState) this.arg0, (PremiumProductPickerItemState) this.arg1, (Function1) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                BlacklistedDeviceScreenKt.BlacklistedDeviceScreen((String) this.arg0, (BlacklistingState) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 7, 15 and 16 call targets that take one more int after the flags, which
                // is passed here as 0.
                StyleScreensKt.StyleSelectionScreen((StyleDatabaseViewModel) this.arg0, (Function1) this.arg1, (Function1) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 4:
                BleNotifyScreens.notifyScreen((String) this.arg0, (NotifyDevice) this.arg1, (Function1) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                BleNotifyDialogs.notifyActionDialog((String) this.arg0, (NotifyAction) this.arg1, (Function1) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                StyleComposables.valueRangeRow((Modifier) this.arg0, (String) this.arg1, (ValueRange) this.arg2, (String) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                FeatureItemKt.featureItem((Modifier) this.arg0, (Painter) this.arg1, (String) this.arg2, (String) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 8:
                ContactSupportScreensKt.contactFormFields((MutableState) this.arg0, (MutableState) this.arg1, (MutableState) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 9:
                // Kind 9 reads a UUID from arg1 and a MeasureType from arg2, so its lambda must
                // come from the second constructor.
                AddBatchComposables.addBatchScreen((AddBatchViewModel2) this.arg0, (UUID) this.arg1, (MeasureType) this.arg2, (Function1) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 10:
                ConnectScreensKt.ConnectTitle((Integer) this.arg0, (DeviceGroup) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 11:
                RecordingListComposables.recordingList((List) this.arg0, (List) this.arg1, (Function0) this.arg2, (Function1) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 12:
                AdditionalValuesScreenKt.valueItem((AdditionalValuesScreenScope) this.arg0, (AdditionalValueInput) this.arg1, (MutableState) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 13:
                RecipeFormKt.EditableValueField((String) this.arg0, (MutableState) this.arg1, (ValueRange) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 14:
                RecipeFormKt.RangeValueField((String) this.arg0, (MutableState) this.arg1, (ValueRange) this.arg2, (AddRecipeViewModel) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 15:
                EmptyStateKt.EmptyState((String) this.arg0, (String) this.arg1, (Modifier) this.arg3, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 16:
                FormComponentsKt.textInputField((MutableState) this.arg0, (String) this.arg1, (TextStyleConfig) this.arg2, (Function1) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 17:
                DatePickerComponents.datePicker((Modifier) this.arg0, (Date) this.arg1, (Date) this.arg2, (Function1) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 17, for example 18 or -1, and uses arg0 as
                // the feed list's Modifier.
                CollectionComposables.feedList((Modifier) this.arg0, (FeedListViewModel) this.arg1, (Function0) this.arg2, (Function1) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
