package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.InstrumentType

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The instruments to pick from (a tap hands the type to [onSelect]), then the screen's [content]. */
@Composable
fun ScreenBody(modifier: Modifier, onSelect: (Any?) -> Unit, content: @Composable () -> Unit) {
    Column(modifier) {
        for (type in InstrumentType.entries) if (type != InstrumentType.NONE) Text(type.name, Modifier.clickable { onSelect(type) })
        content()
    }
}
