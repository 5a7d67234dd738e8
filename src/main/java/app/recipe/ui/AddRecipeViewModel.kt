/*
 * Holds the state of the add-or-edit recipe form and turns it into a stored Recipe. The state
 * covers the name, style selection, typed texts, slider values and their ranges. Each setter, and
 * onStateChanged, ends by calling validate, which posts its result to validityResult, and
 * topBarState mirrors that LiveData as an eagerly started StateFlow beginning at false. loadRecipe
 * puts a stored recipe into _state, and onStateChanged copies such a state into recipe and runs
 * RecipeSyncCoroutine over it. save builds the Recipe from the typed texts when no style is
 * selected, or from the slider values otherwise, then upserts it inside liveData(io) and emits it.
 */
package app.recipe.ui

import addbatch.navigation.RecipeStyleState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.brewing.project.Recipe
import com.jalrezo.masterapp.data.model.local.Style
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import java.util.UUID
import timing.Clock
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.RecipeRepositoryImpl
import app.repository.RoomDaoWrapper
import app.ui.measure.ValueRange
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import config.appDefaults
import config.current
import app.ui.measure.attenuationRange
import app.ui.measure.initialValue
import androidx.compose.runtime.MutableState
import app.brewing.project.RecipeState
import util.toNumberOrNull

class AddRecipeViewModel(
    val recipeRepository: RecipeRepositoryImpl,
    val settingsRepository: RoomDaoWrapper,
    val dataStoreRepository: MeasurementSettingsRepository,
) : SortingViewModel() {

    init {
        mutableStateOf(false)
    }

    /**
     * Setting a value here re-runs validate through isValid, but only while isValid has an active
     * observer, because LiveData.map computes only when observed.
     */
    val validityTrigger = MutableLiveData<Any?>()

    val isValid = validityTrigger.map { validate() }.distinctUntilChanged()

    /**
     * Holds the text that setName writes and save stores as Recipe.name; validate requires it to
     * be non-null.
     */
    val batchSizeState = mutableStateOf<String?>(null)

    /**
     * Holds the selected Style, or null; a non-null value shortens validate to its base rule and
     * switches save to the slider values.
     */
    val unitSelection = RecipeStyleState(mutableStateOf<Any?>(null), this, 1)

    val recipeNameState = mutableStateOf(DEFAULT_RECIPE_NAME)

    /**
     * These slider values are read by save only when a style is selected; save shows which Recipe
     * field each one fills.
     */
    val batchSizeValue = mutableFloatStateOf(0f)
    val mashTemperatureValue = mutableFloatStateOf(0f)
    val boilTemperatureValue = mutableFloatStateOf(0f)
    val pitchRateValue = mutableFloatStateOf(0f)
    /**
     * Starts as the SRM value converted from defaultBatchSize's initial value in the first entry
     * of colorUnits; save writes it to colorSRM whether or not a style is set.
     */
    val colorValue =
        mutableFloatStateOf(ColorUnit.toSrm(defaultBatchSize.initialValue(), dataStoreRepository.colorUnits.first()))
    val ibuValue = mutableFloatStateOf(0f)
    val carbonationValue = mutableFloatStateOf(0f)
    val attenuationValue = mutableFloatStateOf(0f)
    val volumeValue = mutableFloatStateOf(0f)
    val alcoholValue = mutableFloatStateOf(0f)
    val efficiencyValue = mutableFloatStateOf(0f)

    /**
     * Texts are kept as typed; validate and save parse them with toNumberOrNull, so text that does
     * not parse counts as absent.
     */
    val originalGravityText = mutableStateOf<String?>(null)
    val finalGravityText = mutableStateOf<String?>(null)
    val mashTemperatureText = mutableStateOf<String?>(null)
    val boilTemperatureText = mutableStateOf<String?>(null)
    /**
     * Starts from the app's default fermentation days when one is configured; otherwise it is
     * null, which keeps validate false until a whole number is entered.
     */
    val fermentationDaysText = mutableStateOf<String?>(JalreZoApp.current().defaultFermentationDays?.toString())
    val pitchRateText = mutableStateOf<String?>(null)
    val ibuText = mutableStateOf<String?>(null)
    val carbonationText = mutableStateOf<String?>(null)
    val attenuationText = mutableStateOf<String?>(null)
    val volumeText = mutableStateOf<String?>(null)
    val colorText = mutableStateOf<String?>(null)
    val efficiencyText = mutableStateOf<String?>(null)
    val alcoholText = mutableStateOf<String?>(null)

    /**
     * Each range starts at its companion default; validate compares the parsed texts against the
     * current min and max of these states.
     */
    val originalGravityRangeState = mutableStateOf(originalGravityRange)
    val finalGravityRangeState = mutableStateOf(finalGravityRange)
    val colorRangeState = mutableStateOf(colorRange)
    val fermentationDaysRangeState = mutableStateOf(defaultAttenuationRange)
    val batchSizeRangeState = mutableStateOf(defaultBatchSize)
    val mashTemperatureRangeState = mutableStateOf(mashTemperatureRange)
    val boilTemperatureRangeState = mutableStateOf(boilTemperatureRange)
    val pitchRateRangeState = mutableStateOf(pitchRateRange)
    val ibuRangeState = mutableStateOf(ibuRange)
    val carbonationRangeState = mutableStateOf(carbonationRange)
    val volumeRangeState = mutableStateOf(volumeRange)

    /**
     * Starts false, so the form counts as invalid until validate first posts.
     */
    val validityResult = MutableLiveData(false)
    val validity = validityResult as LiveData<Boolean>

    /**
     * Validity is computed and posted rather than returned, so callers read it from validity or
     * topBarState.
     */
    fun validate() {
        // This base rule needs fermentation days that parse as an Int and a non-null
        // batchSizeState; with a style selected it is the whole result.
        var valid = fermentationDaysText.value?.toIntOrNull() != null && batchSizeState.value != null
        // Without a unit selection every entered value must also lie within its range
        if (unitSelection.value == null) {
            // Original and final gravity are required here, so blank or unparsable text gives
            // false; for example "1.050" lies within 1.0..1.2 and passes, while "1.3" fails. The
            // other texts may be empty, but if present they must be in range. Fermentation days
            // accept 0 to 730, so "731" fails. The trailing "&& valid" keeps the base rule.
            valid = (originalGravityText.value?.toNumberOrNull()?.toDouble()?.let { originalGravity ->
                originalGravityRangeState.value.min.toFloat() <= originalGravity && originalGravity <= originalGravityRangeState.value.max.toFloat()
            } ?: false) &&
                (finalGravityText.value?.toNumberOrNull()?.toDouble()?.let { finalGravity ->
                    finalGravityRangeState.value.min.toFloat() <= finalGravity && finalGravity <= finalGravityRangeState.value.max.toFloat()
                } ?: false) &&
                (mashTemperatureText.value?.toNumberOrNull()?.toDouble()?.let { mashTemperature ->
                    colorRangeState.value.min.toFloat() <= mashTemperature && mashTemperature <= colorRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (boilTemperatureText.value?.toNumberOrNull()?.toDouble()?.let { boilTemperature ->
                    fermentationDaysRangeState.value.min.toFloat() <= boilTemperature && boilTemperature <= fermentationDaysRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (carbonationText.value?.toNumberOrNull()?.toDouble()?.let { carbonation ->
                    mashTemperatureRangeState.value.min.toFloat() <= carbonation && carbonation <= mashTemperatureRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (attenuationText.value?.toNumberOrNull()?.toDouble()?.let { attenuation ->
                    boilTemperatureRangeState.value.min.toFloat() <= attenuation && attenuation <= boilTemperatureRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (volumeText.value?.toNumberOrNull()?.toDouble()?.let { volume ->
                    pitchRateRangeState.value.min.toFloat() <= volume && volume <= pitchRateRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (colorText.value?.toNumberOrNull()?.toDouble()?.let { color ->
                    ibuRangeState.value.min.toFloat() <= color && color <= ibuRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (efficiencyText.value?.toNumberOrNull()?.toDouble()?.let { efficiency ->
                    carbonationRangeState.value.min.toFloat() <= efficiency && efficiency <= carbonationRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (alcoholText.value?.toNumberOrNull()?.toDouble()?.let { alcohol ->
                    volumeRangeState.value.min.toFloat() <= alcohol && alcohol <= volumeRangeState.value.max.toFloat()
                } ?: true) && // Optional, so true
                (fermentationDaysText.value?.toIntOrNull()?.let { fermentationDays ->
                    fermentationDays in 0 until 731
                } ?: true) && // Optional, so true
                valid
        }
        // postValue delivers on the main thread, so observers see the result slightly later, and
        // two posts before delivery collapse into the last one.
        validityResult.postValue(valid)
    }

    // Written from the form's callers (RecipeForm, RecipeStyleState, ViewModelCallback): the recipe
    // being edited, its loading, the style and name handed to the form, and the save.

    /** The recipe being edited with its style and batches; null for a new recipe. */
    val recipe = mutableStateOf<RecipeState?>(null)

    /**
     * Being private, it is written only by loadRecipe; state exposes it read-only.
     */
    private val _state = MutableStateFlow<RecipeState?>(null)
    val state: StateFlow<RecipeState?> = _state

    /** Whether the form may be saved: the last result of [validate]. */
    val topBarState: StateFlow<Boolean> = validityResult.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Loads the recipe of [uuid], if one is stored; the form is then filled from it ([onStateChanged]). */
    suspend fun loadRecipe(uuid: UUID) {
        // A recipe that is not stored returns early, leaving the state and the form unchanged.
        val stored = recipeRepository.get(uuid) ?: return
        // It attaches the current style selection, not a style looked up from the recipe, and an
        // empty batch list.
        _state.value = RecipeState(stored, (unitSelection.value as Style?), emptyList())
    }

    /** Copies the loaded recipe, or the defaults when there is none, into the form (RecipeSyncCoroutine). */
    suspend fun onStateChanged(state: RecipeState?) {
        // recipe is set first, so a later save starts from this recipe instead of fetching it
        // again.
        recipe.value = state
        // coroutineScope waits until the sync and any children it launches have finished, so
        // validate then runs on the filled form.
        coroutineScope { (RecipeSyncCoroutine(this@AddRecipeViewModel, mutableStateOf(state), null) as suspend (CoroutineScope) -> Unit)(this) }
        validate()
    }

    /** The style picked for the recipe: its ranges become the form's (RecipeStyleState). */
    fun setStyle(style: Style?) {
        unitSelection.value = style
        validate()
    }

    /** The name handed to the form, when there is one. */
    fun setName(name: String) {
        // A blank name is ignored and the previous one kept, but validation still runs.
        if (name.isNotBlank()) batchSizeState.value = name
        validate()
    }

    fun checkInputValid() = validate()

    /**
     * Stores the form as the recipe [id] (new or edited) and syncs it; the returned data emits the
     * stored recipe. Without a style the values are the typed texts, else the sliders' values.
     */
    fun save(id: UUID): LiveData<Recipe> = liveData(io) {
        // The style is read once, so the branch below and styleName agree even if the selection
        // changes during the save.
        val style = unitSelection.value as Style?
        val edited = (recipe.value?.recipe ?: recipeRepository.get(id))?.copy() ?: Recipe(id = id)
        // orEmpty stores an empty name when none was set.
        edited.name = batchSizeState.value.orEmpty()
        edited.styleName = style?.name
        // Unparsable or missing days are stored as null, not zero.
        edited.fermentationDays = fermentationDaysText.value?.toIntOrNull()
        // These two texts are stored as typed, whether or not a style is set.
        edited.url = pitchRateText.value
        edited.notes = ibuText.value
        edited.colorSRM = colorValue.floatValue.toDouble()
        // Without a style, the typed texts are parsed and blank or unparsable ones become null;
        // for example "1.048" in originalGravityText stores 1.048.
        if (style == null) {
            edited.originalGravitySG = originalGravityText.value?.toNumberOrNull()?.toDouble()
            edited.finalGravitySG = finalGravityText.value?.toNumberOrNull()?.toDouble()
            edited.abv = mashTemperatureText.value?.toNumberOrNull()?.toDouble()
            edited.bitternessIBU = boilTemperatureText.value?.toNumberOrNull()?.toDouble()
            edited.harvestBrix = carbonationText.value?.toNumberOrNull()?.toDouble()
            edited.sugarInHoney = attenuationText.value?.toNumberOrNull()?.toDouble()
            edited.potentialAlcohol = volumeText.value?.toNumberOrNull()?.toDouble()
            edited.totalAcid = colorText.value?.toNumberOrNull()?.toDouble()
            edited.phValue = efficiencyText.value?.toNumberOrNull()?.toDouble()
            edited.residualSugar = alcoholText.value?.toNumberOrNull()?.toDouble()
        } else {
            // With a style, the slider values are stored, so a slider left untouched stores 0.0
            // rather than null.
            edited.originalGravitySG = batchSizeValue.floatValue.toDouble()
            edited.finalGravitySG = mashTemperatureValue.floatValue.toDouble()
            edited.abv = boilTemperatureValue.floatValue.toDouble()
            edited.bitternessIBU = pitchRateValue.floatValue.toDouble()
            edited.harvestBrix = ibuValue.floatValue.toDouble()
            edited.sugarInHoney = carbonationValue.floatValue.toDouble()
            edited.potentialAlcohol = attenuationValue.floatValue.toDouble()
            edited.totalAcid = volumeValue.floatValue.toDouble()
            edited.phValue = alcoholValue.floatValue.toDouble()
            edited.residualSugar = efficiencyValue.floatValue.toDouble()
        }
        edited.updatedAt = Clock.now()
        // The LiveData emits only after upsertAndSync returns; if it throws, nothing is emitted.
        recipeRepository.upsertAndSync(edited, true)
        emit(edited)
    }

    companion object {
        /**
         * These defaults are shared by every instance and seed the range states above.
         */
        val DEFAULT_RECIPE_NAME = JalreZoApp.appDefaults().recipeName

        val originalGravityRange = ValueRange(1.0, 1.2, decimals = 3)
        val finalGravityRange = ValueRange(0.9, 1.2, decimals = 3)
        val colorRange = ValueRange(0.0, 25.0, decimals = 1)
        /**
         * The attenuation default comes from the app configuration rather than fixed bounds.
         */
        val defaultAttenuationRange = JalreZoApp.current().appConfig.attenuationRange
        /**
         * Its bounds are the whole numbers from 0 to the last index of colorsFromSrm, with no
         * decimals.
         */
        val defaultBatchSize = ValueRange(0, ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex, decimals = 0)
        val mashTemperatureRange = ValueRange(8.0, 50.0, decimals = 1)
        val boilTemperatureRange = ValueRange(30.0, 85.0, decimals = 1)
        val pitchRateRange = ValueRange(0.0, 25.0, decimals = 1)
        val ibuRange = ValueRange(0.0, 20.0, decimals = 1)
        val carbonationRange = ValueRange(2.0, 5.0, decimals = 1)
        val volumeRange = ValueRange(0.0, 500.0, decimals = 1)
    }
}
