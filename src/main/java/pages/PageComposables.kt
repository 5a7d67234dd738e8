@file:JvmName("PageComposables")

package pages

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import pagemodel.PageModel

/** A page: its title over its [content] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 19). */
@Composable
fun PageScreen(content: @Composable () -> Unit, page: PageModel) {
    Column {
        Text(page.title)
        content()
    }
}
