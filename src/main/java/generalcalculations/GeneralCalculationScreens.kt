package generalcalculations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

/** The general calculation settings (written from GeneralCalculationSettingsFragment): its title. */
@Composable
fun GeneralCalculationScreen(navigate: (NavDirections) -> Unit, viewModel: SortingViewModel?) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.calculations))
    }
}

/** The energy calculation (written from EnergyCalculationFragment): the two methods a batch's energy uses. */
@Composable
fun EnergyCalculationScreen(viewModel: SortingViewModel?) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.energy_oxford_long))
        Text(stringResource(R.string.energy_mebak))
    }
}
