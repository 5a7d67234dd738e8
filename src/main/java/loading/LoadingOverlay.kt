package loading

import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.LoadingText
import com.jalrezo.masterapp.MainActivity

/**
 * The activity's loading overlay over a screen (written from its caller, `app/batch/detail/BatchDetailCallback`,
 * which shows it while an export runs): shown with [text]; [delayMillis] is not used.
 */
fun Fragment.showLoading(text: LoadingText, delayMillis: Long?) {
    (activity as? MainActivity)?.showOverlayLoadingView(text.text)
}

fun Fragment.hideLoading() {
    (activity as? MainActivity)?.hideOverlayLoadingView()
}
