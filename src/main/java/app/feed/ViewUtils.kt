/*
 * Holds shared helpers for screens, logging, chart hit tests and view properties. The log wrappers
 * first shorten the tag, then check it against the mutable minLogLevel. ViewUtilsBase keeps its
 * fallbacks in top-level mutable flags, so one failed lookup changes behaviour for every later
 * call in the process.
 */
@file:JvmName("ViewUtils")

package app.feed

import android.graphics.PointF
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedVisibility
import androidx.lifecycle.viewmodel.compose.viewModel
import chart.RenderPassInfo
import com.ixvevio.charting.visuals.renderableSeries.d_2
import app.ui2.Dimens
import renderer.Renderer
import renderer.RendererOptions
import screen.ScreenDialogContent
import screen.ScreenViewModel
import java.lang.reflect.Field
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun ViewModelScreen(viewModel: ScreenViewModel = viewModel()) {
   // The state starts as null, so no dialog shows until the view model emits one.
   val dialogState = viewModel.dialogState.collectAsState(null)
   val focusManager = LocalFocusManager.current
   val onResult = { result: Any? -> viewModel.onDialogResult(result) }
   // Dismissing only clears focus and does not report back to the view model.
   val onDismiss = { focusManager.clearFocus() }
   AnimatedVisibility(dialogState.value != null) {
      ScreenDialogContent(dialogState, onResult, onDismiss)
   }
}

/**
 * For example, "12-3" gives false, while "a1" and "é" give true; an empty string gives false.
 */
fun hasLetterOrNonAscii(s: String) = s.any { it.code >= 128 || it.isLetter() }

fun requireNonNullElements(count: Int, array: Array<Any?>) {
   for (i in 0 until count) {
      try {
         requireNotNull(array[i])
      } catch (e: IllegalArgumentException) {
         // Only the first count slots are checked. The error names the first null index.
         throw NullPointerException("at index $i")
      }
   }
}

/**
 * Follows the close rules of Kotlin's use. With no pending exception, a failing close propagates;
 * otherwise its exception is added as suppressed, so the pending exception is the one that
 * surfaces.
 */
fun AutoCloseable?.closeFinally(exception: Throwable?) {
	when {
		this == null -> {}
		exception == null -> close()
		else -> try {
			close()
		} catch (closeException: Throwable) {
			exception.addSuppressed(closeException)
		}
	}
}

fun logDebug(tag: String, message: String) {
	@Suppress("NAME_SHADOWING")
	val tag = truncateTag(tag)
	if (isLoggable(Log.DEBUG, tag)) {
		Log.d(tag, message)
	}
}

fun logError(tag: String, message: String) {
	@Suppress("NAME_SHADOWING")
	val tag = truncateTag(tag)
	if (isLoggable(Log.ERROR, tag)) {
		Log.e(tag, message)
	}
}

fun logError(tag: String, message: String, throwable: Throwable) {
	@Suppress("NAME_SHADOWING")
	val tag = truncateTag(tag)
	if (isLoggable(Log.ERROR, tag)) {
		Log.e(tag, message, throwable)
	}
}

fun isDebugLoggable(tag: String): Boolean {
	return isLoggable(Log.DEBUG, truncateTag(tag))
}

fun truncateTag(tag: String): String {
	return when {
		// On API 25 and below, a tag of 30 characters keeps only its first 23; newer versions pass
		// the tag through unchanged.
		android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
		&& tag.length > LOG_TAG_MAX_LENGTH
		-> tag.substring(0, LOG_TAG_MAX_LENGTH)
		
		else
		-> tag
	}
}

internal const val LOG_TAG_MAX_LENGTH = 23

/**
 * The platform's per-tag setting is consulted only for levels below minLogLevel. For example, with
 * minLogLevel at WARN, a debug line is logged only if Log.isLoggable allows it.
 */
fun isLoggable(level: Int, tag: String) = minLogLevel <= level || Log.isLoggable(tag, level)

/**
 * The DEBUG default lets debug, warn and error lines through for any tag.
 */
@JvmField
var minLogLevel: Int = Log.DEBUG

/** Whether the point's x lies between the pixel positions of the series' x range, rounded outwards. */
fun isPointInXRange(point: PointF, series: d_2, renderPass: RenderPassInfo): Boolean {
	val calculator = renderPass.xCalculator
	val range = series.Q()
	val start = calculator.toPixel(range.minAsDouble)
	val end = calculator.toPixel(range.maxAsDouble)
	val x = point.x.toDouble()
	// The pixel ends may come out reversed. Rounding outwards widens the band, so ends at 10.4 and
	// 20.6 accept x from 10 through 21.
	return if (start < end) {
		floor(start.toDouble()) <= x && x <= ceil(end.toDouble())
	} else {
		floor(end.toDouble()) <= x && x <= ceil(start.toDouble())
	}
}

fun Modifier.padding(bottom: Dp) =
	padding(horizontal = Dimens.screenHorizontalPadding).padding(bottom = bottom)

fun logWarn(tag: String, message: String) {
	@Suppress("NAME_SHADOWING")
	val tag = truncateTag(tag)
	if (isLoggable(Log.WARN, tag)) {
		Log.w(tag, message)
	}
}
fun logWarn(tag: String, message: String, throwable: Throwable) {
	@Suppress("NAME_SHADOWING")
	val tag = truncateTag(tag)
	if (isLoggable(Log.WARN, tag)) {
		Log.w(tag, message, throwable)
	}
}

/**
 * The lock is applied after the caller's block, so the block cannot leave the options unlocked.
 */
fun buildOptions(changeOptions: RendererOptions.() -> Unit) =
	Renderer(RendererOptions().apply(changeOptions).apply { locked = true })

/**
 * Shared by the alpha getter and setter: the first NoSuchMethodError in either switches both to
 * plain alpha.
 */
@JvmField
var alphaSupported = true

/**
 * Set even when the lookup fails, so a failed lookup is not retried.
 */
@JvmField
var viewFlagsFetched = false
@JvmField
var viewFlagsField: Field? = null

abstract class ViewUtilsBase {
  open fun getViewAlpha(view: View): Float {
    if (alphaSupported) {
      try {
        return view.transitionAlpha
      } catch (ex: NoSuchMethodError) {
        alphaSupported = false
      }
    }
    return view.alpha
  }

  /** Sets the opacity of the view to a value from 0 to 1, where 0 means the view is completely transparent and 1 means the view is completely opaque. */
  open fun setViewAlpha(view: View, alpha: Float) {
    if (alphaSupported) {
      try {
        view.transitionAlpha = alpha
        return
      } catch (ex: NoSuchMethodError) {
        alphaSupported = false
      }
    }
    view.alpha = alpha
  }

  /** Writes the visibility bits straight into View.mViewFlags via reflection. */
  open fun setViewVisibility(view: View, visibility: Int) {
    if (!viewFlagsFetched) {
      fetchViewFlagsField()
      viewFlagsFetched = true
    }
    val viewFlagsField = viewFlagsField
    // If the field was not found, the call does nothing.
    if (viewFlagsField != null) {
      try {
        val viewFlags: Int = viewFlagsField.getInt(view)
        // For example, flags 13 with visibility 4 give (13 and ~12) or 4 = 5.
        viewFlagsField.setInt(view, visibility or (viewFlags and 0xc.inv()))
      } catch (ex: IllegalAccessException) {
      }
    }
  }

  private fun fetchViewFlagsField() {
    try {
      viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
      viewFlagsField!!.isAccessible = true
    } catch (ex: NoSuchFieldException) {
      Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
    }
  }
}
