@file:JvmName("LabelComposables")

package additionalvalues

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import components.AppText
import labels.LabelGroup

/** The group's title, then [content] for each of its labels (written plain from `app.callbacks.ComposeSwitchLambda` kind 13, whose content slot is a one-argument composable). */
@Composable
fun LabelContent(group: LabelGroup, content: @Composable (Any?) -> Unit) {
    Column {
        AppText(group.title)
        for (label in group.labels) content(label)
    }
}
