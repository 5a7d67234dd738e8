package app.tools.measure

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import androidx.databinding.ViewDataBinding
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel

/**
 * Base of the tools' result screen (written from its caller, ToolsResultFragment): the data-binding screen base
 * with the popups of the screen and a screenshot of it, saved to the pictures or shared.
 */
abstract class ToolsBaseFragment<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>() {

    fun dismissPopup(text: String?) {
        mainActivity()?.dismissPopup(viewName, text)
    }

    /** The screen as it shows now, saved as a PNG among the pictures; null where it can't be stored. */
    fun takeScreenshot(): Uri? {
        val root = binding.root
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val resolver = requireContext().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "tool_result_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /** The screenshot handed to the share sheet. */
    fun shareScreenshot() {
        val uri = takeScreenshot() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }
}
