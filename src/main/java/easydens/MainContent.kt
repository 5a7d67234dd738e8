/*
 * Shows the EasyDens calculation settings as a padded column with a title and one tappable row; it
 * never navigates itself but hands a NavDirections value to the caller's navigate callback.
 */
package easydens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

/**
 * The EasyDens calculation settings (written from EasyDensCalculationSettingsFragment): its title and the
 * temperature coefficient row, which opens the graph's temperatureCoefficientFragment.
 */
@Composable
fun MainContent(navigate: (NavDirections) -> Unit, viewModel: SortingViewModel?) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.easydens))
        Text(stringResource(R.string.temperature_coefficient), Modifier.clickable {
            // ActionOnlyNavDirections carries only the id and no arguments, so the temperature
            // coefficient screen opens with an empty argument bundle.
            navigate(ActionOnlyNavDirections(R.id.temperatureCoefficientFragment))
        })
    }
}
