@file:JvmName("InstrumentIcons")

package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * An instrument kind's picture, written plain from its restart lambda (`app/callbacks/ManageDevicesComposable`
 * kind 9; the composable is in no file).
 */
@Composable
fun InstrumentIcon(type: InstrumentType) {
    Image(painterResource(type.imageResId), contentDescription = type.apiName, modifier = Modifier.size(40.dp))
}
