@file:JvmName("InstrumentTypeComposables")

package adddevice

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.InstrumentType

/** An instrument kind to add; a tap calls [onClick] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 7). */
@Composable
fun InstrumentTypeItem(type: InstrumentType, onClick: () -> Unit) {
    Text(type.name, Modifier.clickable(onClick = onClick))
}
