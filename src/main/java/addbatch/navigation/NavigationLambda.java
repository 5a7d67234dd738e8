/*
 * Click action that navigates with a NavController to a route picked by kind and reads the route's
 * input from a MutableState at click time. Kind 0 opens ChooseIconDialog, and any kind other than
 * 0 or 1 opens ChooseIcon, both built from the state's current String. Kind 1 reads the state as a
 * Boolean instead.
 */
package addbatch.navigation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.recipe.ui.ChooseIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class NavigationLambda implements Function0 {
    public final int kind;
    public final NavController navController;
    public final MutableState titleState;

    /**
     * titleState must hold a String for kind 0 and the default kind, and a Boolean for kind 1;
     * otherwise the cast in invoke throws ClassCastException.
     */
    public NavigationLambda(NavController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.navController = navController;
        this.titleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read when the action runs, so the route carries whatever the state
                // holds at that moment.
                ChooseIconDialog chooseIconDialog = new ChooseIconDialog((String) this.titleState.getValue());
                this.navController.navigate(chooseIconDialog);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) this.titleState.getValue()).booleanValue();
                NavController navController = this.navController;
                // True leads to the recipe chooser, and false to the premium dialog.
                if (booleanValue) {
                    navController.navigate(AddBatchChooseRecipeDialog.INSTANCE);
                } else {
                    navController.navigate(PremiumDialogRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                ChooseIcon chooseIcon = new ChooseIcon((String) this.titleState.getValue());
                this.navController.navigate(chooseIcon);
                return Unit.INSTANCE;
        }
    }
}
