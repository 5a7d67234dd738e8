/*
 * Draws the avatar sheet body: a title and description, a round preview of the state's avatarUri,
 * a button to add or change the picture, a save button and an error dialog. Every part reads
 * state.value while it composes, so the visible button, whether save is enabled and whether the
 * dialog shows all follow the latest state. Picking goes through the launcher passed in. Saving,
 * image load failures and dismissing the dialog are reported back to the view model.
 */
package app.profile.avatar

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import components.ErrorAlertDialog
import components.PrimaryButton
import components.SecondaryButton
import dimens.DefaultPadding
import dimens.SectionSpacing
import image.AvatarImage
import app.ui2.TextStyleConfig as TextStyleSpec
import app.ui2.TextColor as AppColor
import theme.AppTypography as AppTextStyle
import theme.textStyle

@Composable
fun AvatarSheetContent(
    viewModel: ScreenViewModel,
    onAddPicture: () -> Unit,
    pickerLauncher: ManagedActivityResultLauncher<String, *>,
    state: State<ScreenState>,
    paddingValues: PaddingValues,
) {
    // The scaffold's padding is applied first, then DefaultPadding is added inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(DefaultPadding),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DefaultPadding),
        ) {
            Text(
                text = stringResource(R.string.set_avatar_title),
                style = textStyle(
                    style = AppTextStyle.title1,
                    color = R.color.fontBody,
                    fontWeight = FontWeight.SemiBold,
                ),
            )

            Text(
                text = stringResource(R.string.set_avatar_description),
                style = TextStyleSpec(color = AppColor.secondary).toTextStyle(),
            )
        }

        // Centred on its own, this column holds the preview and the picture button, spaced by
        // SectionSpacing.
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // aspectRatio(1f) with the CircleShape clip makes the frame round, and the card
            // background is drawn inside that clip.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .size(
                        100.dp,
                        300.dp,
                    ).aspectRatio(1f)
                    .clip(CircleShape)
                    .background(
                        colorResource(R.color.backgroundCustomCardView),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The onError lambda reads state.value when it runs, not when it was composed, so
                // it reports the uri that is current at the moment of failure.
                AvatarImage(
                    uri = state.value.avatarUri,
                    onError = { viewModel.onAvatarLoadFailed(state.value.avatarUri) },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            if (state.value.avatarUri == null) {
                SecondaryButton(
                    text = stringResource(R.string.add_picture_button_title),
                    onClick = onAddPicture,
                )
            }

            if (state.value.avatarUri != null) {
                SecondaryButton(
                    text = stringResource(R.string.change_picture_button_title),
                    onClick = { pickerLauncher.launch("image/*") },
                )
            }
        }

        // The button is disabled while isLoading is true, so a second save cannot start during a
        // running one.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DefaultPadding),
            elevation = 0.dp,
            isEnabled = !state.value.isLoading,
            content = {
                Text(text = stringResource(R.string.save_button_title))
            },
            onClick = { viewModel.save() },
        )
    }

    // Dismissing the dialog does not clear showErrorAlert here. It sends Finish, and
    // AvatarScreen's effect collector turns that into onFinish.
    if (state.value.showErrorAlert) {
        ErrorAlertDialog(
            onDismiss = {
                viewModel.sendEffect(ScreenEffect.Finish)
            },
        )
    }
}
