/*
 * Packs several screens' content into one composable object. Each constructor stores its arguments
 * in four untyped fields and sets id, and invoke switches on id to cast those fields back and draw
 * the matching content. Which field a value lands in differs between constructors, so a branch's
 * casts must match the constructor that built it. A mismatch throws ClassCastException when that
 * branch composes. Branches 0 to 3 read PaddingValues from invoke's input and the others ignore
 * it.
 */
package app.compose

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import components.SectionCard
import app.config.UnitPreferences
import app.connection.ConnectionStatus
import app.devicegroup.DeviceGroupViewModel
import app.devicelist.DeviceListFooter
import app.devicelist.DeviceListSection
import app.instrument.ConnectScreenBody
import app.instrument.InstrumentScreenContent
import app.instrument.InstrumentViewModel
import app.instrumentdata.InstrumentSettings
import app.refresh.PullToRefreshContent
import app.refresh.RefreshUiState
import app.screen.ScreenBody
import app.setup.SetupUnitItem
import app.theme.ScreenPadding
import app.unitpicker.SetupUnitContent
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.iap.PaywallReason

/**
 * Content blocks shared by several screens; [id] selects the block that is drawn.
 */
class ComposeLambda2 {
    /**
     * Chooses which branch invoke draws. The dedicated constructors fix it at 2, 3, 5 or 6, and
     * the five-argument constructor takes it from the caller.
     */
    val id: Int
    /**
     * The slot that holds each value depends on the constructor. For example, id 2 keeps a Context
     * in capturedCallback, while id 3 keeps a view model in capturedExtra.
     */
    val capturedTarget: Any?
    val capturedCallback: Any?
    val capturedExtra: Any?
    val capturedState: Any?

    constructor(
        settings: InstrumentSettings,
        onClick: () -> Unit,
        onChange: (Any?) -> Unit,
        connectionState: MutableState<*>,
    ) {
        id = 5
        capturedTarget = settings
        capturedCallback = onClick
        capturedExtra = onChange
        capturedState = connectionState
    }

    constructor(
        group: DeviceGroup,
        viewModel: DeviceGroupViewModel,
        onBack: () -> Unit,
        connectingState: MutableState<*>,
    ) {
        id = 3
        capturedTarget = group
        capturedExtra = viewModel
        capturedCallback = onBack
        capturedState = connectingState
    }

    constructor(
        type: InstrumentType,
        dialogState: MutableState<*>,
        viewModel: InstrumentViewModel,
        context: Context,
    ) {
        id = 2
        capturedTarget = type
        capturedState = dialogState
        capturedExtra = viewModel
        capturedCallback = context
    }

    /**
     * Serves ids 0, 1 and 4, which have no dedicated constructor. Only a function value can be
     * passed as callback here.
     */
    constructor(state: Any?, target: Any?, extra: Any?, callback: Function<*>, id: Int) {
        this.id = id
        capturedState = state
        capturedTarget = target
        capturedExtra = extra
        capturedCallback = callback
    }

    constructor(
        uiState: RefreshUiState,
        onRetry: () -> Unit,
        contentPadding: PaddingValues,
        onChange: (Any?) -> Unit,
    ) {
        id = 6
        capturedState = uiState
        capturedCallback = onRetry
        capturedTarget = contentPadding
        capturedExtra = onChange
    }

    @Composable
    operator fun invoke(input: Any?) {
        when (id) {
            0 -> {
                // For ids 0 to 3 the input must be PaddingValues; any other type throws at the
                // cast.
                val paddingValues = input as PaddingValues
                ConstraintLayout(Modifier.fillMaxSize().padding(paddingValues)) {
                    ConnectCardHost(
                        capturedState as MutableState<*>,
                        capturedTarget as PaywallViewModel,
                        capturedExtra as PaywallReason,
                        capturedCallback as () -> Unit,
                    )
                }
            }
            1 -> {
                val contentPadding = input as PaddingValues
                Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
                    // The same click handler is passed to both the section and the footer.
                    val onItemClick = capturedTarget as (Any?) -> Unit
                    DeviceListSection(capturedState as List<*>, onItemClick)
                    DeviceListFooter(capturedExtra as List<*>, onItemClick, capturedCallback as (Any?) -> Unit)
                }
            }
            2 -> {
                val paddingValues = input as PaddingValues
                val modifier = Modifier.padding(paddingValues)
                val type = capturedTarget as InstrumentType
                val dialogState = capturedState as MutableState<Boolean>
                val viewModel = capturedExtra as InstrumentViewModel
                // remember keeps one onSelect lambda while type, dialogState and viewModel are
                // unchanged, so each recomposition hands ScreenBody the same callback instance.
                val onSelect = remember(type, dialogState, viewModel) {
                    { value: Any? -> viewModel.onInstrumentSelected(type, value, dialogState) }
                }
                val context = capturedCallback as Context
                ScreenBody(modifier, onSelect) {
                    InstrumentScreenContent(viewModel, context, dialogState)
                }
            }
            3 -> {
                val contentPadding = input as PaddingValues
                // A null state value counts as not connecting.
                val isConnecting = (capturedState as MutableState<Boolean?>).value ?: false
                val viewModel = capturedExtra as DeviceGroupViewModel
                val onConnect = remember(viewModel) { { viewModel.connect() } }
                ConnectScreenBody(
                    isConnecting,
                    capturedTarget as DeviceGroup,
                    onConnect,
                    capturedCallback as () -> Unit,
                    Modifier.padding(contentPadding).padding(ScreenPadding),
                )
            }
            4 -> {
                val item = capturedState as SetupUnitItem
                val units = capturedTarget as UnitPreferences
                val settings = capturedExtra as InstrumentSettings
                val onChange = capturedCallback as (Any?) -> Unit
                // Builds a card titled with the item's setupUnitTitle and holding a single content
                // slot.
                SectionCard(
                    item.config.setupUnitTitle,
                    listOf<@Composable () -> Unit>({ SetupUnitContent(item, units, settings, onChange) }),
                )
            }
            5 -> {
                // Reading value during composition subscribes this block to the state, so a change
                // in connection state recomposes it.
                val connectionState = (capturedState as MutableState<InstrumentConnectionState>).value
                val isActive = (capturedTarget as InstrumentSettings).isActive
                val onClick = capturedCallback as () -> Unit
                val onChange = capturedExtra as (Any?) -> Unit
                // Calls onClick first and then onChange with the value. The lambda is rebuilt only
                // when either callback changes.
                val onStatusChange = remember(onClick, onChange) {
                    { value: Any? ->
                        onClick()
                        onChange(value)
                    }
                }
                ConnectionStatus(connectionState, isActive, onStatusChange)
            }
            else -> {
                // Any id outside 0 to 5 lands here, including 6 from the refresh constructor.
                val uiState = capturedState as RefreshUiState
                val onRetry = capturedCallback as () -> Unit
                val contentPadding = capturedTarget as PaddingValues
                val onChange = capturedExtra as (Any?) -> Unit
                // During a transition the outgoing content receives the previous isReady value
                // while uiState holds the current one, so the two can disagree while the animation
                // runs.
                AnimatedContent(targetState = uiState.isReady) { isReady ->
                    PullToRefreshContent(isReady, uiState, onRetry, contentPadding, onChange)
                }
            }
        }
    }
}
