package account.state

import androidx.compose.runtime.Composer
import account.AccountTitle

// The account screen's fixed body that ScreenComposables wraps; no file holds its content, so it is
// written in its plainest form: the account title.
object AccountScreenBody : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AccountTitle.INSTANCE.invoke(composer, changed)
    }
}
