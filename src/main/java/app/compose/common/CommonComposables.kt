@file:JvmName("CommonComposablesKt")

package app.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.enums.InstrumentType

/** An instrument type's picture, [size] dp square (written from its restart lambda, `app.compose.ComposeValueAction` kind 3). */
@Composable
fun InstrumentTypeIcon(size: Int, instrumentType: InstrumentType) {
    Image(painterResource(instrumentType.imageResId), contentDescription = null, modifier = Modifier.size(size.dp))
}

/** A plain label (written from its restart lambda, `app.compose.ComposeStringAction` kind 7). */
@Composable
fun CommonLabel(text: String) {
    Text(text)
}
