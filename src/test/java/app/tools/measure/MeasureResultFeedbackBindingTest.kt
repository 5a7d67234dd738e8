/*
 * Inflates layout_measure_result_feedback and binds it with EmojiBindingImpl. It checks that
 * setEmoji followed by executePendingBindings shows the feedback's name and description and sets
 * an image, and that a feedback built with 9 leaves the image empty.
 */
package app.tools.measure

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.EmojiBindingImpl
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasureResultFeedbackBindingTest {
    @Test
    fun showsTheFeedbackOfAToolResultAndClearsTheFaceForAnUnknownValue() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = LayoutInflater.from(context).inflate(R.layout.layout_measure_result_feedback, FrameLayout(context), false)
        val binding = EmojiBindingImpl(root)
        // Only the feedback part of the result is bound.
        val result = ToolResult("3.2", "g/l", MeasureResultFeedback(3, "Dry", "Below 4 g/l"))
        binding.setEmoji(result.measureResultFeedback)
        // Data binding applies set values on executePendingBindings, so the views are read after
        // it.
        binding.executePendingBindings()
        assertEquals("Dry", binding.nameView.text.toString())
        assertEquals("Below 4 g/l", binding.descriptionView.text.toString())
        assertNotNull(binding.emojiImageView.drawable)

        binding.setEmoji(MeasureResultFeedback(9, "?", ""))
        binding.executePendingBindings()
        assertNull(binding.emojiImageView.drawable)
    }
}
