/*
 * Function2 that calls one of seven composables again with its captured arguments when invoked
 * with a composer: promotion card, onboarding card, reset button, recipe state item, result item,
 * list section or action row. kind chooses which one runs; first and second hold that composable's
 * two leading arguments, and changedFlags and param supply the remaining ints. Three constructors
 * fill the same fields in different orders, so the pairing of constructor and kind decides which
 * casts succeed.
 */
package app.promotion;

import androidx.compose.ui.Modifier;
import app.brewing.project.RecipeState;

import app.ui.measure.MeasureItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.projects.recordings.composables.ResetButtonKt;

import app.onboarding.OnboardingAppCardKt;

import app.ui2.ResultItemKt;

import timestamp.RecipeStateComposablesKt;

import app.lists.ListComposablesKt;

import app.actions.ActionComposablesKt;

import app.items.ActionItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 5 pick their own case; any other value runs ActionRow in default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * For most kinds this is the source of the changed flags and param is passed last; kind 1
     * swaps the two roles.
     */
    public final int changedFlags;
    public final int param;

    /**
     * General form: the caller must store objects that fit the casts of the chosen kind, for
     * example a RecipeState in first and a Function1 in second for kind 3.
     */
    public ScreenContentLambda(int changedFlags, int param, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.param = param;
    }

    /**
     * The modifier lands in second, so this form fits only kinds whose branch casts second to Modifier,
     * such as 0, 2 and 5.
     */
    public ScreenContentLambda(Modifier modifier, Object first, int changedFlags, int param, int kind) {
        super();
        this.kind = kind;
        this.second = modifier;
        this.first = first;
        this.changedFlags = changedFlags;
        this.param = param;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                // changedFlags gets bit 0 set, so 0 becomes 1, before updateChangedFlags; param
                // goes unchanged as the last argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object composable = this.second;
                Composer composer = (Composer) arg0;
                AppsPromotionKt.AppPromotionCard((JalreZoApp) this.first, (Modifier) composable, composer, i, this.param);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) arg1).intValue();
                // Here param is the flag source and changedFlags is the first argument to
                // OnboardingAppCard, which is why the constructor at the end fixes kind 1.
                int i1 = RecomposeScopeImplKt.updateChangedFlags(this.param | 1);
                OnboardingAppCardKt.OnboardingAppCard(this.changedFlags, (String) this.first, (Function0) this.second, (Composer) arg0, i1);
                return Unit.INSTANCE;
            }
            // Only this branch reads the int in arg1.
            case 2: {
                // Unlike the Number reads elsewhere, this cast needs arg1 to be exactly an
                // Integer.
                int intValue = (Integer) arg1;
                ResetButtonKt.ResetButton((Modifier) this.second, (Function0) this.first, (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.param);
                return Unit.INSTANCE;
            }
            case 3: {
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object object = this.second;
                // The RecipeState in first and the Function1 in second are passed in that order;
                // this branch does not read arg1.
                RecipeState state = (RecipeState) this.first;
                Composer composer = (Composer) arg0;
                RecipeStateComposablesKt.RecipeStateItem(state, (Function1) object, composer, i2, this.param);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) arg1).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 supplier = (Function0) this.second;
                MeasureItem toggleViewModel = (MeasureItem) this.first;
                Composer composerInstance = (Composer) arg0;
                ResultItemKt.ResultItem(toggleViewModel, supplier, composerInstance, i4, this.param);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Number) arg1).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object object2 = this.second;
                // first must be an ArrayList in particular, not just any List, because the cast
                // names the concrete class.
                ArrayList itemsList = (ArrayList) this.first;
                Composer composer2 = (Composer) arg0;
                ListComposablesKt.ListItemsSection((Modifier) object2, itemsList, composer2, i3, this.param);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) arg1).intValue();
                // Reached by every kind above 5 or below 0.
                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composerInstance2 = (Composer) arg0;
                ActionComposablesKt.ActionRow((ActionItem) this.first, (Function0) this.second, composerInstance2, i5, this.param);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixed to kind 1; it stores the ints under the same names as the general form, and case 1
     * then reads param as the flag source.
     */
    public ScreenContentLambda(int changedFlags, int param, String first, Function0 second) {
        this.kind = 1;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.param = param;
    }
}
