package app.recipe.ui;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.i0_2;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.ui.measure.ValueRange;
import app.settings.AppConfig;
import app.settings.ColorUnitConverter;
import app.format.UnitFormatter;

import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.enums.UnitEnum;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Copies the current recipe, or defaults when there is none, into the view model fields.
 */
public final class RecipeSyncCoroutine extends SuspendLambda implements Function2 {
   public final AddRecipeViewModel viewModel;
   public final b0_2 recipeState;

   public RecipeSyncCoroutine(AddRecipeViewModel viewModel, b0_2 recipeState, Continuation continuation) {

      super(2, continuation);
      this.viewModel = viewModel;
      this.recipeState = recipeState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RecipeSyncCoroutine(this.viewModel, this.recipeState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The body never suspends, so invoke runs it to the end and returns Unit.
      RecipeSyncCoroutine coroutine = (RecipeSyncCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any view model state is touched.
      ResultKt.throwOnFailure(result);
      RecipeState state = (RecipeState)this.recipeState.getValue();
      AddRecipeViewModel viewModel = this.viewModel;
      Recipe recipe;
      // A null state is treated like a missing recipe, so fields are cleared or set to zero.
      if (state != null) {
         recipe = state.getRecipe();
      } else {
         recipe = null;
      }

      // without a selected style the values go into the text inputs, otherwise into the numeric values
      if (viewModel.unitSelection.getValue() == null) {
         // Text branch: OG and FG go to the gravity texts, ABV goes to mashTemperatureText and IBU
         // to boilTemperatureText.
         viewModel.originalGravityText.setValue(recipe != null
               ? UnitFormatter.format(Double.valueOf(recipe.getOriginalGravitySG()), UnitEnum.specificGravityBeerCoefficient)
               : null);
         viewModel.finalGravityText.setValue(recipe != null
               ? UnitFormatter.format(Double.valueOf(recipe.getFinalGravitySG()), UnitEnum.specificGravityBeerCoefficient)
               : null);
         viewModel.mashTemperatureText.setValue(recipe != null
               ? UnitFormatter.format(Double.valueOf(recipe.getAbv()), UnitEnum.alcoholVolume)
               : null);
         // IBU is an int and is written with plain toString, so 35 becomes "35" with no unit
         // formatting.
         viewModel.boilTemperatureText.setValue(recipe != null ? Integer.valueOf(recipe.getBitternessIBU()).toString() : null);

         i0_2 carbonationText = viewModel.carbonationText;
         Double harvestBrix;
         String harvestBrixText;
         // Optional values that are absent leave the text null rather than "0".
         if (recipe != null && (harvestBrix = recipe.getHarvestBrix()) != null) {
            harvestBrixText = UnitFormatter.format(harvestBrix, UnitEnum.brix);
         } else {
            harvestBrixText = null;
         }

         carbonationText.setValue(harvestBrixText);
         i0_2 attenuationText = viewModel.attenuationText;
         Double sugarInHoney;
         String sugarInHoneyText;
         if (recipe != null && (sugarInHoney = recipe.getSugarInHoney()) != null) {
            sugarInHoneyText = UnitFormatter.format(sugarInHoney, UnitEnum.brix);
         } else {
            sugarInHoneyText = null;
         }

         attenuationText.setValue(sugarInHoneyText);
         i0_2 volumeText = viewModel.volumeText;
         Double potentialAlcohol;
         String potentialAlcoholText;
         if (recipe != null && (potentialAlcohol = recipe.getPotentialAlcohol()) != null) {
            potentialAlcoholText = UnitFormatter.format(potentialAlcohol, UnitEnum.alcoholVolume);
         } else {
            potentialAlcoholText = null;
         }

         volumeText.setValue(potentialAlcoholText);
         i0_2 colorText = viewModel.colorText;
         Double totalAcid;
         String totalAcidText;
         if (recipe != null && (totalAcid = recipe.getTotalAcid()) != null) {
            // Total acid and pH pass 1 as the second formatDecimal argument, and residual sugar
            // passes 2.
            totalAcidText = UnitFormatter.formatDecimal(totalAcid, 1, null, 30);
         } else {
            totalAcidText = null;
         }

         colorText.setValue(totalAcidText);
         i0_2 efficiencyText = viewModel.efficiencyText;
         Double phValue;
         String phValueText;
         if (recipe != null && (phValue = recipe.getPhValue()) != null) {
            phValueText = UnitFormatter.formatDecimal(phValue, 1, null, 30);
         } else {
            phValueText = null;
         }

         efficiencyText.setValue(phValueText);
         i0_2 alcoholText = viewModel.alcoholText;
         Double residualSugar;
         String residualSugarText;
         if (recipe != null && (residualSugar = recipe.getResidualSugar()) != null) {
            residualSugarText = UnitFormatter.formatDecimal(residualSugar, 2, null, 30);
         } else {
            residualSugarText = null;
         }

         alcoholText.setValue(residualSugarText);
      } else {
         // Numeric branch: absent values become 0.0F, so zero cannot be told apart from missing,
         // and doubles are narrowed to float.
         viewModel.batchSizeValue.h(recipe != null ? (float)recipe.getOriginalGravitySG() : 0.0F);
         viewModel.mashTemperatureValue.h(recipe != null ? (float)recipe.getFinalGravitySG() : 0.0F);
         viewModel.boilTemperatureValue.h(recipe != null ? (float)recipe.getAbv() : 0.0F);
         // The int IBU is widened to float, so 35 becomes 35.0F.
         viewModel.pitchRateValue.h(recipe != null ? recipe.getBitternessIBU() : 0.0F);

         e0_2 ibuValue = viewModel.ibuValue;
         Double harvestBrix;
         float harvestBrixValue;
         if (recipe != null && (harvestBrix = recipe.getHarvestBrix()) != null) {
            harvestBrixValue = (float)harvestBrix.doubleValue();
         } else {
            harvestBrixValue = 0.0F;
         }

         ibuValue.h(harvestBrixValue);
         e0_2 carbonationValue = viewModel.carbonationValue;
         Double sugarInHoney;
         float sugarInHoneyValue;
         if (recipe != null && (sugarInHoney = recipe.getSugarInHoney()) != null) {
            sugarInHoneyValue = (float)sugarInHoney.doubleValue();
         } else {
            sugarInHoneyValue = 0.0F;
         }

         carbonationValue.h(sugarInHoneyValue);
         e0_2 attenuationValue = viewModel.attenuationValue;
         Double potentialAlcohol;
         float potentialAlcoholValue;
         if (recipe != null && (potentialAlcohol = recipe.getPotentialAlcohol()) != null) {
            potentialAlcoholValue = (float)potentialAlcohol.doubleValue();
         } else {
            potentialAlcoholValue = 0.0F;
         }

         attenuationValue.h(potentialAlcoholValue);
         e0_2 volumeValue = viewModel.volumeValue;
         Double totalAcid;
         float totalAcidValue;
         if (recipe != null && (totalAcid = recipe.getTotalAcid()) != null) {
            totalAcidValue = (float)totalAcid.doubleValue();
         } else {
            totalAcidValue = 0.0F;
         }

         volumeValue.h(totalAcidValue);
         // In this branch alcoholValue holds pH and efficiencyValue holds residual sugar.
         e0_2 alcoholValue = viewModel.alcoholValue;
         Double phValue;
         float phValueValue;
         if (recipe != null && (phValue = recipe.getPhValue()) != null) {
            phValueValue = (float)phValue.doubleValue();
         } else {
            phValueValue = 0.0F;
         }

         alcoholValue.h(phValueValue);
         e0_2 efficiencyValue = viewModel.efficiencyValue;
         float residualSugarValue = 0.0F;
         if (recipe != null) {
            Double residualSugar = recipe.getResidualSugar();
            if (residualSugar != null) {
               residualSugarValue = (float)residualSugar.doubleValue();
            }
         }

         efficiencyValue.h(residualSugarValue);
      }

      // Everything from here runs in both branches.
      viewModel.batchSizeState.setValue(recipe != null ? recipe.getName() : null);
      i0_2 fermentationDaysText = viewModel.fermentationDaysText;
      String fermentationDays;
      // Fermentation days come from the recipe, then from the configured default, then null; with
      // no recipe and a default of 14 the text is "14".
      if (recipe != null) {
         fermentationDays = Integer.valueOf(recipe.getFermentationDays()).toString();
      } else {
         Integer defaultFermentationDays = AppConfig.current().getDefaultFermentationDays();
         if (defaultFermentationDays != null) {
            fermentationDays = defaultFermentationDays.toString();
         } else {
            fermentationDays = null;
         }
      }

      fermentationDaysText.setValue(fermentationDays);
      // The URL goes to pitchRateText and the notes go to ibuText.
      viewModel.pitchRateText.setValue(recipe != null ? recipe.getUrl() : null);
      viewModel.ibuText.setValue(recipe != null ? recipe.getNotes() : null);
      e0_2 colorValue = viewModel.colorValue;
      // Without a recipe, the SRM of the default color range is used.
      float colorSrm = recipe != null ? recipe.getColorSRM() : ((ValueRange)viewModel.defaultColor.getValue()).getSrm();
      ColorUnit unit = (ColorUnit)kotlin.collections.A_2.F(viewModel.dataStoreRepository.colorUnitList);
      // The SRM figure is passed with the stored color unit through ColorUnitConverter.toSrm
      // before it is stored.
      colorValue.h(ColorUnitConverter.toSrm(colorSrm, unit));
      return Unit.INSTANCE;
   }
}
