package app.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * Own helpers that R8 merged into one class.
 */
object BundleArgsValidator {
    /** The running app's configuration (DeviceGroupAdapter: its measure types). */
    fun loadConfig(app: com.jalrezo.masterapp.enums.JalreZoApp.Companion): app.settings.AppConfig = app.currentApp.appConfig

    /** Key of a queued Bluetooth command: the characteristic UUID followed by the operation. */
    fun commandKey(uuid: String, operation: String): String = uuid + operation

    /** Navigation args: sets the args class's loader on the bundle, then tells whether it holds key. */
    fun containsArgument(bundle: android.os.Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.setClassLoader(argsClass.classLoader)
        return bundle.containsKey(key)
    }

    /** Same as containsArgument (a second merged copy of the generated check). */
    fun hasArgument(bundle: android.os.Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        containsArgument(bundle, name, argsClass, key)

    /**
     * A list row (written from its callers in app.onboarding.OnboardingItemContent): the icon, the name and, when
     * given, a [description] under it; tapping it runs [onClick] while [isEnabled]. [usesVector] tells a vector icon
     * from a bitmap, which the painter loads alike; [subtitle] and [trailing] go after the name.
     */
    @androidx.compose.runtime.Composable
    fun ItemRow(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        iconResId: Int,
        usesVector: Boolean,
        nameStringId: Int,
        subtitle: String? = null,
        trailing: String? = null,
        description: String? = null,
        isEnabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier.clickable(enabled = isEnabled, onClick = onClick).padding(vertical = 12.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(iconResId), null, androidx.compose.ui.Modifier.size(32.dp))
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(listOfNotNull(androidx.compose.ui.res.stringResource(nameStringId), subtitle).joinToString(" "))
                description?.let { androidx.compose.material3.Text(it) }
            }
            trailing?.let { androidx.compose.material3.Text(it) }
        }
    }
}
