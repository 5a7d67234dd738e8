package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

// The recording row's correction marks (written from their caller, projects/recordings/composables/
// RecordingComposablesKt): the arrow of a recording corrected against the original gravity, the info mark
// of a unit that takes a wort correction. Each is padded at its end by the given amount.

@Composable
fun ArrowDropUpIcon(endPadding: Dp) {
    Icon(painterResource(R.drawable.icv_arrrow_drop_up), contentDescription = null,
        modifier = Modifier.padding(end = endPadding).size(16.dp), tint = colorResource(R.color.fontSecond))
}

@Composable
fun InfoIcon(endPadding: Dp) {
    Icon(painterResource(R.drawable.ic_info_circle), contentDescription = null,
        modifier = Modifier.padding(end = endPadding).size(16.dp), tint = colorResource(R.color.fontSecond))
}
