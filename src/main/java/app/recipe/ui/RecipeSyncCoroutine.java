/*
 * Coroutine body that copies the recipe held in a Compose state into the add-recipe view model's
 * editing state. Depending on the selected style, it writes formatted strings or raw floats. Name,
 * fermentation days, link, notes and color are written afterwards in both cases. With no state or
 * recipe, the branch fields become null or 0, fermentation days fall back to the app default, and
 * color starts from a range default. The body never suspends, so invoke runs it to completion in
 * one step.
 */
package app.recipe.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.ui.measure.ValueRange;
import app.ui.measure.ValueRangeValuesKt;
import com.jalrezo.masterapp.enums.JalreZoApp;
import app.format.UnitFormatter;

import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.enums.UnitEnum;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class RecipeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddRecipeViewModel viewModel;
   /**
    * Holds the RecipeState to copy from. Its value may be null, which is treated like a missing
    * recipe.
    */
   public final MutableState recipeState;

   public RecipeSyncCoroutine(AddRecipeViewModel viewModel, MutableState recipeState, Continuation continuation) {

      super(2, continuation);
      this.viewModel = viewModel;
      this.recipeState = recipeState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create copies both captured references with the new continuation, so each run reads the
      // state as it is at that moment.
      return new RecipeSyncCoroutine(this.viewModel, this.recipeState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RecipeSyncCoroutine coroutine = (RecipeSyncCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The result is dropped and Unit is returned; invokeSuspend never suspends, so nothing is
      // lost.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before any state is touched, so a failure leaves every
      // field as it was.
      ResultKt.throwOnFailure(result);
      RecipeState state = (RecipeState)this.recipeState.getValue();
      AddRecipeViewModel viewModel = this.viewModel;
      Recipe recipe;
      // A null state yields a null recipe, which sends every field below down its empty path.
      if (state != null) {
         recipe = state.getRecipe();
      } else {
         recipe = null;
      }

      // without a selected style the values go into the text inputs, otherwise into the numeric values
      if (viewModel.getUnitSelection().getValue() == null) {
         // Each text is formatted only when both the recipe and the figure exist. Otherwise the
         // text state becomes null, which clears what the user saw. Original and final gravity use
         // the specific-gravity unit, and the ABV goes into the state returned by
         // getMashTemperatureText.
         viewModel.getOriginalGravityText().setValue(recipe != null && recipe.getOriginalGravitySG() != null
               ? UnitFormatter.format(recipe.getOriginalGravitySG(), UnitEnum.specificGravityBeerCoefficient)
               : null);
         viewModel.getFinalGravityText().setValue(recipe != null && recipe.getFinalGravitySG() != null
               ? UnitFormatter.format(recipe.getFinalGravitySG(), UnitEnum.specificGravityBeerCoefficient)
               : null);
         viewModel.getMashTemperatureText().setValue(recipe != null && recipe.getAbv() != null
               ? UnitFormatter.format(recipe.getAbv(), UnitEnum.alcoholVolume)
               : null);
         // Bitterness goes through intValue before toString, so a fractional figure loses its
         // fraction: 23.7 would show as 23.
         viewModel.getBoilTemperatureText().setValue(recipe != null && recipe.getBitternessIBU() != null ? Integer.valueOf(recipe.getBitternessIBU().intValue()).toString() : null);

         MutableState carbonationText = viewModel.getCarbonationText();
         Double harvestBrix;
         String harvestBrixText;
         if (recipe != null && (harvestBrix = recipe.getHarvestBrix()) != null) {
            harvestBrixText = UnitFormatter.format(harvestBrix, UnitEnum.brix);
         } else {
            harvestBrixText = null;
         }

         // Harvest brix text lands in carbonationText and sugar in honey lands in attenuationText;
         // both use the brix unit.
         carbonationText.setValue(harvestBrixText);
         MutableState attenuationText = viewModel.getAttenuationText();
         Double sugarInHoney;
         String sugarInHoneyText;
         if (recipe != null && (sugarInHoney = recipe.getSugarInHoney()) != null) {
            sugarInHoneyText = UnitFormatter.format(sugarInHoney, UnitEnum.brix);
         } else {
            sugarInHoneyText = null;
         }

         attenuationText.setValue(sugarInHoneyText);
         MutableState volumeText = viewModel.getVolumeText();
         Double potentialAlcohol;
         String potentialAlcoholText;
         if (recipe != null && (potentialAlcohol = recipe.getPotentialAlcohol()) != null) {
            potentialAlcoholText = UnitFormatter.format(potentialAlcohol, UnitEnum.alcoholVolume);
         } else {
            potentialAlcoholText = null;
         }

         // Potential alcohol is written to volumeText in the alcohol-by-volume unit.
         volumeText.setValue(potentialAlcoholText);
         MutableState colorText = viewModel.getColorText();
         Double totalAcid;
         String totalAcidText;
         if (recipe != null && (totalAcid = recipe.getTotalAcid()) != null) {
            // Total acid, pH and residual sugar go through formatDecimal rather than a unit, into
            // colorText, efficiencyText and alcoholText. Residual sugar passes 2 where the other
            // two pass 1.
            totalAcidText = UnitFormatter.formatDecimal(totalAcid, 1, null, 30);
         } else {
            totalAcidText = null;
         }

         colorText.setValue(totalAcidText);
         MutableState efficiencyText = viewModel.getEfficiencyText();
         Double phValue;
         String phValueText;
         if (recipe != null && (phValue = recipe.getPhValue()) != null) {
            phValueText = UnitFormatter.formatDecimal(phValue, 1, null, 30);
         } else {
            phValueText = null;
         }

         efficiencyText.setValue(phValueText);
         MutableState alcoholText = viewModel.getAlcoholText();
         Double residualSugar;
         String residualSugarText;
         if (recipe != null && (residualSugar = recipe.getResidualSugar()) != null) {
            residualSugarText = UnitFormatter.formatDecimal(residualSugar, 2, null, 30);
         } else {
            residualSugarText = null;
         }

         alcoholText.setValue(residualSugarText);
      } else {
         // In this branch a missing recipe or figure becomes 0.0F instead of null. Double figures
         // are narrowed to float, so a value such as 1.0505 is stored as the nearest float.
         viewModel.getBatchSizeValue().setFloatValue(recipe != null && recipe.getOriginalGravitySG() != null ? recipe.getOriginalGravitySG().floatValue() : 0.0F);
         viewModel.getMashTemperatureValue().setFloatValue(recipe != null && recipe.getFinalGravitySG() != null ? recipe.getFinalGravitySG().floatValue() : 0.0F);
         viewModel.getBoilTemperatureValue().setFloatValue(recipe != null && recipe.getAbv() != null ? recipe.getAbv().floatValue() : 0.0F);
         // Bitterness goes through floatValue here, so a fractional figure keeps its fraction,
         // unlike in the text path.
         viewModel.getPitchRateValue().setFloatValue(recipe != null && recipe.getBitternessIBU() != null ? recipe.getBitternessIBU().floatValue() : 0.0F);

         // In this branch harvest brix goes to ibuValue, sugar in honey to carbonationValue,
         // potential alcohol to attenuationValue, total acid to volumeValue, pH to alcoholValue
         // and residual sugar to efficiencyValue.
         MutableFloatState ibuValue = viewModel.getIbuValue();
         Double harvestBrix;
         float harvestBrixValue;
         if (recipe != null && (harvestBrix = recipe.getHarvestBrix()) != null) {
            harvestBrixValue = (float)harvestBrix.doubleValue();
         } else {
            harvestBrixValue = 0.0F;
         }

         ibuValue.setFloatValue(harvestBrixValue);
         MutableFloatState carbonationValue = viewModel.getCarbonationValue();
         Double sugarInHoney;
         float sugarInHoneyValue;
         if (recipe != null && (sugarInHoney = recipe.getSugarInHoney()) != null) {
            sugarInHoneyValue = (float)sugarInHoney.doubleValue();
         } else {
            sugarInHoneyValue = 0.0F;
         }

         carbonationValue.setFloatValue(sugarInHoneyValue);
         MutableFloatState attenuationValue = viewModel.getAttenuationValue();
         Double potentialAlcohol;
         float potentialAlcoholValue;
         if (recipe != null && (potentialAlcohol = recipe.getPotentialAlcohol()) != null) {
            potentialAlcoholValue = (float)potentialAlcohol.doubleValue();
         } else {
            potentialAlcoholValue = 0.0F;
         }

         attenuationValue.setFloatValue(potentialAlcoholValue);
         MutableFloatState volumeValue = viewModel.getVolumeValue();
         Double totalAcid;
         float totalAcidValue;
         if (recipe != null && (totalAcid = recipe.getTotalAcid()) != null) {
            totalAcidValue = (float)totalAcid.doubleValue();
         } else {
            totalAcidValue = 0.0F;
         }

         volumeValue.setFloatValue(totalAcidValue);
         MutableFloatState alcoholValue = viewModel.getAlcoholValue();
         Double phValue;
         float phValueValue;
         if (recipe != null && (phValue = recipe.getPhValue()) != null) {
            phValueValue = (float)phValue.doubleValue();
         } else {
            phValueValue = 0.0F;
         }

         alcoholValue.setFloatValue(phValueValue);
         MutableFloatState efficiencyValue = viewModel.getEfficiencyValue();
         float residualSugarValue = 0.0F;
         if (recipe != null) {
            Double residualSugar = recipe.getResidualSugar();
            if (residualSugar != null) {
               residualSugarValue = (float)residualSugar.doubleValue();
            }
         }

         efficiencyValue.setFloatValue(residualSugarValue);
      }

      // From here on both branches share the same writes; the recipe name goes into
      // batchSizeState.
      viewModel.getBatchSizeState().setValue(recipe != null ? recipe.getName() : null);
      MutableState fermentationDaysText = viewModel.getFermentationDaysText();
      String fermentationDays;
      // The app default applies only when there is no recipe at all. A recipe without fermentation
      // days leaves the text null.
      if (recipe != null) {
         fermentationDays = recipe.getFermentationDays() != null ? recipe.getFermentationDays().toString() : null;
      } else {
         Integer defaultFermentationDays = JalreZoApp.Companion.getCurrentApp().getDefaultFermentationDays();
         if (defaultFermentationDays != null) {
            fermentationDays = defaultFermentationDays.toString();
         } else {
            fermentationDays = null;
         }
      }

      fermentationDaysText.setValue(fermentationDays);
      // Link and notes are copied as plain strings, or null when there is no recipe.
      viewModel.getPitchRateText().setValue(recipe != null ? recipe.getUrl() : null);
      viewModel.getIbuText().setValue(recipe != null ? recipe.getNotes() : null);
      MutableFloatState colorValue = viewModel.getColorValue();
      // Without a recipe color, the starting value comes from initialValue of the range held in
      // batchSizeRangeState.
      float colorSrm = recipe != null && recipe.getColorSRM() != null ? recipe.getColorSRM().floatValue() : ValueRangeValuesKt.initialValue((ValueRange)viewModel.getBatchSizeRangeState().getValue());
      // first throws NoSuchElementException on an empty list. This line runs even when the recipe
      // has its own SRM value, so the color-unit list must never be empty.
      ColorUnit unit = (ColorUnit)kotlin.collections.CollectionsKt.first(viewModel.getDataStoreRepository().getColorUnits());
      // A recipe's figure is already in SRM and is stored as it is; the default range's value is in
      // the stored color unit and goes through ColorUnitConverter.toSrm.
      colorValue.setFloatValue(recipe != null && recipe.getColorSRM() != null ? colorSrm : ColorUnit.toSrm(colorSrm, unit));
      return Unit.INSTANCE;
   }
}
