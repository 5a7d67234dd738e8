package app.ui.bottomsheet

import android.view.View
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import web.LinkOpener

/** The info sheet's buttons (written from its caller): kind 0 ok opens the sheet's link, if any, and closes; 1 closes. */
class SheetClickListener(private val fragment: InfoBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) fragment.args.link?.let { LinkOpener.open(fragment.requireContext(), it, null) }
        fragment.close()
    }
}
