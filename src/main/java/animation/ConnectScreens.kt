/*
 * Builds the device connect screen. ConnectScreen observes connection and device state from
 * DeviceMeasureViewModel and hands plain values and callbacks to ConnectTitle and ConnectCard,
 * which hold no view-model reference. The card's button calls the view model's connect and starts
 * a pulse around the instrument image, and it shows a spinner while the observed connection state
 * is true. Each connected event from the view model calls onConnected. NoConnectionHelp and
 * LearnMoreText build localized sentences and place link spans by finding substrings inside them.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import theme.topBarColors as appTopAppBarColors
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import components.AppButton
import components.RoundInstrumentImage
import components.RoundInstrumentImageSize
import dimens.ContentPadding
import dimens.TopPadding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.coroutines.launch
import app.ui2.TextStyleConfig as AppTextStyle
import app.ui2.TextSize as FontSizeStyle
import app.ui2.TextColor as TextColorStyle
import app.measure2.DeviceMeasureViewModel

@Composable
fun ConnectScreen(
    viewModel: DeviceMeasureViewModel = hiltViewModel(),
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    deviceGroup: DeviceGroup?,
    onConnectClicked: (() -> Unit)? = null,
    onConnected: () -> Unit,
    onSupportTeamClicked: () -> Unit,
    onContactClicked: (() -> Unit)?
) {
    // LiveData is observed without an initial value, so connectionState is null until the first
    // emission; comparing it with == true below treats null as not connected.
    val connectionState by viewModel.connectionState.observeAsState()
    val deviceState by viewModel.deviceState.observeAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so collection starts once per composition, keeps the onConnected captured at
    // that point, and is cancelled when ConnectScreen leaves the composition.
    LaunchedEffect(Unit) {
        viewModel.connectedEvents.collect { onConnected() }
    }

    // The action icon comes from the observed device state's type, so it stays null, and
    // ConnectTitle hides it, until such a state arrives.
    Scaffold(
        topBar = {
            ConnectTitle(
                actionIconRes = deviceState?.type?.deviceIcon,
                deviceGroup = deviceGroup,
                onConnectClicked = onConnectClicked,
                onContactClicked = onContactClicked
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(id = R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets
    ) { padding ->
        ConnectCard(
            connected = connectionState == true,
            deviceGroup = deviceGroup,
            onConnectClicked = { viewModel.connect() },
            onSupportTeamClicked = onSupportTeamClicked,
            modifier = Modifier.padding(padding)
        )
    }
}

/**
 * SpaceBetween on the outer column pins the button to the bottom below the scrolling content;
 * connected switches the button to a spinner and enables the pulsing ring.
 */
@Composable
fun ConnectCard(
    connected: Boolean,
    deviceGroup: DeviceGroup?,
    onConnectClicked: () -> Unit,
    onSupportTeamClicked: () -> Unit,
    modifier: Modifier
) {
    val scale = remember { Animatable(1f) }
    val alpha = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = ContentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(ContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val cardColor = colorResource(id = R.color.backgroundCustomCardView)
            val borderWidth = dimensionResource(id = R.dimen.connect_image_border_with)

            Box(
                modifier = Modifier
                    .padding(top = TopPadding)
                    // Pulsing ring behind the instrument image while connecting
                    .drawBehind {
                        // Radius is half the box's shorter side plus the border width: a 100 px
                        // box with a 4 px border gives 54 px, growing to 64.8 px at scale 1.2.
                        // Reading the animatables in the draw phase means each animation frame
                        // only redraws, without recomposing.
                        val radius = size.minDimension / 2f + borderWidth.toPx()
                        if (connected) {
                            drawCircle(
                                color = cardColor,
                                radius = radius * scale.value,
                                alpha = alpha.value
                            )
                        }
                        // Drawn after the pulsing circle so it sits on top, leaving only the part
                        // of the fading ring beyond its edge visible.
                        drawCircle(color = cardColor, radius = radius)
                    },
                contentAlignment = Alignment.Center
            ) {
                RoundInstrumentImage(
                    imageRes = deviceGroup?.imageResId ?: R.drawable.connect_image,
                    false,
                    null,
                    size = RoundInstrumentImageSize.xlarge
                )
            }

            Text(
                text = stringResource(deviceGroup?.nameStringId ?: R.string.initial_home_screen_connect),
                style = TextStyle(
                    color = colorResource(id = R.color.fontBody),
                    fontSize = FontSizeStyle.veryLargeTitle.size,
                    fontWeight = FontWeight.Bold,
                    fontFamily = app.ui2.AppFonts.family
                )
            )

            NoConnectionHelp(onSupportTeamClicked = onSupportTeamClicked)
            LearnMoreText()
        }

        AppButton(
            content = {
                if (connected) {
                    CircularProgressIndicator()
                } else {
                    Text(text = stringResource(id = R.string.initial_home_screen_connect))
                }
            },
            modifier = Modifier.fillMaxWidth(),
            horizontalPadding = 0.dp,
            onClick = {
                onConnectClicked()
                scope.launch {
                    // snapTo resets each value first, so a repeated click restarts the pulse from
                    // scale 1 and alpha 1; the two launches run concurrently, so the ring grows
                    // while it fades.
                    scale.snapTo(1f)
                    scale.animateTo(1.2f)
                }
                scope.launch {
                    alpha.snapTo(1f)
                    alpha.animateTo(0f)
                }
            }
        )
    }
}

@Composable
internal fun LearnMoreText() {
    val easydensVal = stringResource(id = R.string.device_type_easydens)
    val smartrefVal = stringResource(id = R.string.device_type_smartref)

    // Both names are formatted into the sentence so their text can be found in the result to place
    // the links.
    val completeStringValue =
        stringResource(id = R.string.home_connect_learn_more_format_2_devices,
            easydensVal,
            smartrefVal
        )

    val annotatedString = buildAnnotatedString {

        append(completeStringValue)

        // indexOf gives each name's first occurrence, and the span covers that name's length. For
        // the sentence "See A and B" with names "A" and "B", the spans would be 4 to 5 and 10 to
        // 11.
        val startIndexEasyDens = completeStringValue.indexOf(easydensVal)
        val endIndexEasyDens = startIndexEasyDens + easydensVal.length

        // The URL link opens through the platform's URI handler when tapped; the underline is
        // added separately with addStyle.
        addLink(
            LinkAnnotation.Url("https://www.device-a.example"),
            start = startIndexEasyDens,
            end = endIndexEasyDens
        )

        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = startIndexEasyDens,
            end = endIndexEasyDens
        )

        val startIndexSmartRef = completeStringValue.indexOf(smartrefVal)
        val endIndexSmartRef = startIndexSmartRef + smartrefVal.length

        addLink(
            LinkAnnotation.Url("https://www.device-b.example"),
            start = startIndexSmartRef,
            end = endIndexSmartRef
        )

        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = startIndexSmartRef,
            end = endIndexSmartRef
        )
    }
    Text(
        text = annotatedString,
        style = AppTextStyle(color = TextColorStyle.secondary, textAlign = TextAlign.Center).toTextStyle(),
    )
}

@Composable
internal fun NoConnectionHelp(onSupportTeamClicked: () -> Unit) {
    val string = stringResource(id = R.string.home_no_connection_help_support_team)
    // Splitting on the phrase gives the text before and after it: "Ask our support team now" split
    // on "support team" yields "Ask our " and " now".
    val startIndex =
        stringResource(id = R.string.home_no_connection_help).split(string)

    // Remembered so a new listener is made only when onSupportTeamClicked changes.
    val linkListener = remember(onSupportTeamClicked) {
        LinkInteractionListener { onSupportTeamClicked() }
    }

    val textAnnotation = buildAnnotatedString {

        // The phrase is appended just before addLink, so it fills the last string.length
        // characters. That makes length - string.length to length its range, which is 8 to 20 in
        // the example above.
        startIndex.firstOrNull()?.let { append(it) }
        append(string)

        // A Clickable link opens nothing itself; a tap calls the listener, which forwards to
        // onSupportTeamClicked.
        addLink(
            LinkAnnotation.Clickable(tag = string, linkInteractionListener = linkListener),
            start = length - string.length,
            end = length
        )
        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = length - string.length,
            end = length
        )
        startIndex.lastOrNull()?.let { append(it) }
    }

    Text(
        text = textAnnotation,
        style = AppTextStyle(color = TextColorStyle.secondary, textAlign = TextAlign.Center).toTextStyle(),
    )
}


/**
 * The title is the connect label, followed by the group's name after a space when a group is
 * given. The back arrow shows only when onConnectClicked is non-null, and the action icon only
 * when both onContactClicked and actionIconRes are non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConnectTitle(
    actionIconRes: Int?,
    deviceGroup: DeviceGroup?,
    onConnectClicked: (() -> Unit)?,
    onContactClicked: (() -> Unit)?,
) {
    var title = stringResource(id = R.string.initial_home_screen_connect)
    if (deviceGroup != null) {
        title = title + " " + stringResource(id = deviceGroup.nameStringId)
    }

    // Zero window insets keep the bar from adding system-bar padding of its own.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            if (onConnectClicked != null) {
                IconButton(onClick = onConnectClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (onContactClicked != null && actionIconRes != null) {
                IconButton(onClick = onContactClicked) {
                    Icon(painterResource(id = actionIconRes), contentDescription = null)
                }
            }
        },
        windowInsets = WindowInsets(0.dp),
        colors = appTopAppBarColors()
    )
}
