package app.instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * A list's header for an instrument known only by its type and name (written from its caller,
 * `app.callbacks.LambdaDispatcher` kind 17): the name, else the type's.
 */
@Composable
fun LazyItemScope.InstrumentHeaderItem(instrumentType: InstrumentType, instrumentName: String?) {
    Column(Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        Text(instrumentName ?: instrumentType.name)
    }
}
