package addbatch.navigation

import app.promotion.ActionLambda

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.brewing.project.ZenmeVanEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.ProjectRepository
import app.repository.CalibrationRepository
import app.repository.MeasureRepository
import app.repository.RecipeRepositoryImpl
import app.viewmodel2.SortingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.brewing.project.Device2
import java.util.UUID

class AddBatchViewModel(
    val projectRepository: ProjectRepository,
    val batchRepository: RecipeRepositoryImpl,
    val measureRepository: MeasureRepository,
    val projectDao: CalibrationRepository,
    dataStoreRepository: MeasurementSettingsRepository
) : SortingViewModel() {

    val isLoading = mutableStateOf(false)
    val batchIdInput = MutableLiveData<UUID>()

    val subtitleState = mutableStateOf<String?>(null)

    private val _nameValid = MutableLiveData(false)
    val nameValid = _nameValid

    val notesState = mutableStateOf<String?>(null)

    /**
     * The initial device group comes from the first entry of measureTypes.
     */
    val deviceGroupState = mutableStateOf(dataStoreRepository.measureTypes.first().deviceGroup)

    val selectedProjectLive = MutableLiveData<Device2?>(null)

    /** The typed name; every set validates it (RecipeStyleState kind 0). */
    @Suppress("UNCHECKED_CAST")
    val nameState = RecipeStyleState(mutableStateOf(null), this, 0) as androidx.compose.runtime.MutableState<String?>

    val locationState = mutableStateOf<String?>(null)

    val projectState = mutableStateOf<Recipe?>(null)

    /** The batch's picture, picked by the form's image (BatchAddAnimatedContent reads it); none until one is picked. */
    val imageUri = mutableStateOf<android.net.Uri?>(null)

    // Observes the project of the current batch id and copies its data into the UI state
    val projectFlow: Flow<ProjectWithData?> =
        batchIdInput.switchMap { batchId ->
            liveData<ProjectWithData?> {
                with(BatchQueryCollector(this@AddBatchViewModel, batchId)) { this@liveData.invoke() }
            }
        }
            .distinctUntilChanged()
            .asFlow()
            .onEach { projectWithData -> ProjectInfoLoader(viewModel = this@AddBatchViewModel).invoke(projectWithData) }

    suspend fun loadProject(
        viewModel: AddBatchViewModel,
        batchId: UUID
    ) {
        // This suspends until batchIdInput is set. Taking this value also runs the onEach loader,
        // so selectedProjectLive is posted before the check below.
        val projectWithData = viewModel.projectFlow.first()
        val deviceName = projectWithData?.findInstrumentAssociations()?.instrumentId
        // Only link the instrument when it differs from the one already selected
        if (viewModel.selectedProjectLive.value?.deviceId != deviceName && deviceName != null) {
            viewModel.projectDao.assignInstrument(deviceName, batchId)
        }
    }

    /** The batch's barcode as typed or scanned on the form (MeasureScreens' barcode row). */
    val barcode = mutableStateOf<String?>(null)

    /*
     * The form's steps (MeasureSetupScreen), each run on the view model's scope by the first commit's coroutine of that step.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchStep(step: Any) {
        viewModelScope.launch(block = step as suspend CoroutineScope.() -> Unit)
    }

    /** Shows the batch of [uuid] (its project is then loaded by projectFlow); a new batch (no [uuid]) loads none. */
    fun loadProject(uuid: UUID?) {
        if (uuid != null) launchStep(PostUuidCoroutine(this, uuid, null))
    }

    fun setText(text: String?) = launchStep(SetTextCoroutine(this, text, null))

    fun updateStyle(recipe: Recipe?, label: String?) = launchStep(UpdateStyleCoroutine(this, recipe, label, null))

    fun postItem(device: Device2?) = launchStep(PostItemCoroutine(this, device, null))

    /** Stores the batch (the first commit's ActionLambda kind 3 over saveStyle) and calls [onSaved] once it is stored; a refused name stores nothing. */
    fun saveProject(owner: LifecycleOwner, onSaved: () -> Unit) {
        ActionLambda(this, owner, { _: Any? -> onSaved() }, 3).invoke()
    }

    fun validateName() {
        val name = nameState.value
        // Valid means non-null and shorter than 100 characters, so 99 characters pass and 100
        // fail. An empty name counts as valid.
        _nameValid.postValue(name != null && name.length < 100)
    }
}
