/*
 * Builds the about screen as a full-screen column on the screen background colour. It shows two
 * labels, the version name and the version code, and then a tappable acknowledgements row. A tap
 * on that row passes a navigation action to the caller rather than navigating itself.
 */
package app.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui2.ClickableLabel
import com.jalrezo.masterapp.BuildConfig
import com.jalrezo.masterapp.R

/**
 * The about screen (written from AboutFragment): the installed version and build number from
 * BuildConfig, and the acknowledgements row, whose tap goes to the acknowledgements list.
 */
@Composable
fun AboutScreen(modifier: Modifier?, onClick: (NavDirections) -> Unit) {
    // A null modifier falls back to Modifier, and the caller's modifier comes first. The
    // background is applied before the padding, so the 16dp padded edge is coloured as well.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen))
            .padding(16.dp)
    ) {
        ClickableLabel(text = stringResource(R.string.about_version_number, BuildConfig.VERSION_NAME))
        // VERSION_CODE is an Int, so it is turned into text for the format argument.
        ClickableLabel(text = stringResource(R.string.about_build_number, BuildConfig.VERSION_CODE.toString()))
        // fillMaxWidth and clickable come before the padding, so the full width and the 16dp above
        // and below take the tap.
        ClickableLabel(
            text = stringResource(R.string.acknowledgements),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(ActionOnlyNavDirections(R.id.action_aboutFragment_to_acknowledgeListFragment)) }
                .padding(vertical = 16.dp),
        )
    }
}
