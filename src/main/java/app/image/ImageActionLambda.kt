package app.image

// import android.graphics.Bitmap
// import android.graphics.BitmapFactory
// import android.graphics.Canvas
// import android.graphics.Matrix
// import android.graphics.RectF
// import android.graphics.drawable.BitmapDrawable
// import android.os.Build
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
// import androidx.datastore.preferences.protobuf.n0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
// import app.image.convert.imageOf
// import app.image.decode.BitmapDecoder
// import app.image.decode.CatchingSource
// import app.image.decode.DecodedImage
// import app.image.decode.ExifInputStream
// import app.image.decode.Orientation
// import app.image.decode.Paints
// import app.image.exif.ExifReader
// import app.image.extras.readExtra
// import app.image.request.LimitKeys
// import app.image.request.RequestKeys
// import app.image.size.SizePrecision
import app.navigation.navigate
import app.feed.view.BoundView
import app.toast.view.CustomToastView
import app.ui.binding.TitleSubtitleBinding
import app.viewmodel.LoadingViewModel
import coil3.ImageLoader
import coil3.network.okhttp.asNetworkClient
import com.jalrezo.masterapp.R
// import com.jalrezo.masterapp.enums.KeyboardType
import com.jalrezo.masterapp.feed.FeedDialogFragment
import com.jalrezo.masterapp.feed.ForcedFeedFragment
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.alcohol_calculation.views.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.smartref.views.ZalraNexFragment
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
// import kotlin.collections.A_2
// import kotlin.math.roundToInt
import okhttp3.Call
// import okio.BufferedSource
// import okio.buffer

/**
 * Lambda bodies selected by [type]: back and forward navigation, iterators, bitmap decoding,
 * toast view creation and a few other small actions.
 */
class ImageActionLambda(private val fragment: Any, private val type: Int) : () -> Any?
{
	override fun invoke(): Any?
	{
		when (type) {
			0 -> {
				val directions = ActionOnlyNavDirections(R.id.action_aboutFragment_to_acknowledgeListFragment)
				(fragment as AboutFragment).navigate(directions, null)
				return Unit
			}
			1 -> {
				NavHostFragment.findNavController(fragment as AlcoholCalculationFragment).navigateUp()
				return Unit
			}
			2 -> {
				return (fragment as Array<*>).iterator()
			}
			3 -> {
				return (fragment as Iterable<*>).iterator()
			}
			4 -> {
				NavHostFragment.findNavController(fragment as ToolsResultFragment).navigateUp()
				return Unit
			}
			// Kind 5 names com.jalrezo.masterapp.enums.KeyboardType, an enum in no file whose constants and `resolve` no
			// line of the first commit shows (nothing constructs kind 5); kept as comments.
			// 5 -> {
			// 	return KeyboardType.resolve(fragment as KeyboardType)
			// }
			// Kind 6 is the body of Coil's BitmapFactoryDecoder.decode against another Coil version: it reads the
			// decoder's private source, options and EXIF orientation strategy and its internal ExceptionCatchingSource,
			// ExifData and DecodeUtils helpers, which coil 3.0.4 keeps internal or private; kept as comments. Coil's own
			// BitmapFactoryDecoder does this decoding in the build.
			// 6 -> {
			// 	val decodingOptions: BitmapFactory.Options = BitmapFactory.Options()
			// 	val decoder = fragment as BitmapDecoder
			// 	val safeSource = CatchingSource(decoder.source.source())
			// 	val bufferedSource = safeSource.buffer()
			// 	decodingOptions.inJustDecodeBounds = true
			// 	// The bounds pass decodes from a peek, so the buffered source is still unread for
			// 	// the real decode below.
			// 	BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, decodingOptions)
			// 	// A read error recorded by CatchingSource is rethrown before the bounds are used.
			// 	safeSource.exception?.let { throw it }
			// 	decodingOptions.inJustDecodeBounds = false
			// 	val outMimeType = decodingOptions.outMimeType
			// 	// Mode 0 reads the EXIF orientation only for these formats, any other mode always.
			// 	val hasOrientation = when (decoder.orientationStrategy.mode) {
			// 		0 -> outMimeType != null && (outMimeType == "image/jpeg" || outMimeType == "image/webp" ||
			// 			outMimeType == "image/heic" || outMimeType == "image/heif")
			// 		else -> true
			// 	}
			// 	val orientation: Orientation = if (hasOrientation) readOrientation(bufferedSource) else Orientation.NONE
			// 	safeSource.exception?.let { throw it }
			// 	decodingOptions.inMutable = false
			// 	val options = decoder.options
			// 	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 		if (readExtra(options, RequestKeys.colorSpace) != null) {
			// 			decodingOptions.inPreferredColorSpace = readExtra(options, RequestKeys.colorSpace)
			// 		}
			// 	}
			// 	decodingOptions.inPremultiplied = readExtra(options, RequestKeys.premultiplied)
			// 	var config: Bitmap.Config? = readExtra(options, RequestKeys.bitmapConfig)
			// 	val degrees = orientation.degrees
			// 	val flipH = orientation.flipH
			// 	// A flipped or rotated image is redrawn through a Canvas below, so the config is
			// 	// forced to ARGB_8888 when unset or when n0_2.v matches it.
			// 	if ((flipH || degrees > 0) && (config == null || n0_2.v(config))) {
			// 		config = Bitmap.Config.ARGB_8888
			// 	}
			// 	// RGB_565 is allowed only for JPEG, which carries no alpha.
			// 	if (readExtra(options, RequestKeys.allowRgb565) && config == Bitmap.Config.ARGB_8888 &&
			// 		decodingOptions.outMimeType == "image/jpeg"
			// 	) {
			// 		config = Bitmap.Config.RGB_565
			// 	}
			// 	decodingOptions.inPreferredConfig =
			// 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && decodingOptions.outConfig == Bitmap.Config.RGBA_F16 &&
			// 			config != Bitmap.Config.HARDWARE
			// 		) Bitmap.Config.RGBA_F16 else config
			// 	val outWidth = decodingOptions.outWidth
			// 	if (outWidth > 0 && decodingOptions.outHeight > 0) {
			// 		val outHeight = decodingOptions.outHeight
			// 		// For 90 or 270 degrees the width and height swap, so the target size applies
			// 		// to the upright image.
			// 		val srcWidth = if (degrees != 90 && degrees != 270) outWidth else outHeight
			// 		val srcHeight = if (degrees != 90 && degrees != 270) outHeight else outWidth
			// 		val maxSize = readExtra(options, LimitKeys.maxBitmapSize)
			// 		val scale = options.scale
			// 		// Target size packed as width in the high and height in the low 32 bits.
			// 		val dstSize = A_2.h(srcWidth, srcHeight, options.size, scale, maxSize)
			// 		val dstWidth = (dstSize shr 32).toInt()
			// 		val dstHeight = (dstSize and 0xffffffffL).toInt()
			// 		// Powers of two only: 4000/1000 gives 4, 3000/1000 gives 3, which becomes 2.
			// 		val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
			// 		val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
			// 		val sampleSize = when (scale.ordinal) {
			// 			0 -> Math.min(widthInSampleSize, heightInSampleSize)
			// 			1 -> Math.max(widthInSampleSize, heightInSampleSize)
			// 			else -> throw NoWhenBranchMatchedException()
			// 		}
			// 		decodingOptions.inSampleSize = sampleSize.coerceAtLeast(1)
			// 		val inSampleSize = decodingOptions.inSampleSize.toDouble()
			// 		// Remaining scale after sampling: 4000 px sampled by 2 is 2000 px, so a 1000
			// 		// px target gives 0.5.
			// 		val widthMultiplier = dstWidth / (srcWidth / inSampleSize)
			// 		val heightMultiplier = dstHeight / (srcHeight / inSampleSize)
			// 		var multiplier = when (scale.ordinal) {
			// 			0 -> Math.max(widthMultiplier, heightMultiplier)
			// 			1 -> Math.min(widthMultiplier, heightMultiplier)
			// 			else -> throw NoWhenBranchMatchedException()
			// 		}
			// 		// INEXACT precision never enlarges the image.
			// 		if (options.precision == SizePrecision.INEXACT && multiplier > 1.0) {
			// 			multiplier = 1.0
			// 		}
			// 		val unscaled = multiplier == 1.0
			// 		decodingOptions.inScaled = !unscaled
			// 		if (!unscaled) {
			// 			if (multiplier > 1.0) {
			// 				// BitmapFactory scales by inTargetDensity/inDensity; using
			// 				// Int.MAX_VALUE keeps the ratio precise, e.g. 0.5 gives about
			// 				// 1,073,741,824 over 2,147,483,647.
			// 				decodingOptions.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
			// 				decodingOptions.inTargetDensity = Int.MAX_VALUE
			// 			} else {
			// 				decodingOptions.inDensity = Int.MAX_VALUE
			// 				decodingOptions.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
			// 			}
			// 		}
			// 	} else {
			// 		// Unknown bounds mean decoding at full size without scaling.
			// 		decodingOptions.inSampleSize = 1
			// 		decodingOptions.inScaled = false
			// 	}
			// 	// use closes the source once decoding finishes.
			// 	val decoded: Bitmap? = bufferedSource.use {
			// 		BitmapFactory.decodeStream(it.inputStream(), null, decodingOptions)
			// 	}
			// 	safeSource.exception?.let { throw it }
			// 	if (decoded == null) {
			// 		throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
			// 	}
			// 	var bitmap: Bitmap = decoded
			// 	val context = options.context
			// 	// Matching the display density keeps the drawable from being rescaled when drawn.
			// 	bitmap.density = context.resources.displayMetrics.densityDpi
			// 	if (flipH || degrees > 0) {
			// 		val matrix = Matrix()
			// 		val centerX = bitmap.width / 2.0F
			// 		val centerY = bitmap.height / 2.0F
			// 		if (flipH) matrix.postScale(-1F, 1F, centerX, centerY)
			// 		if (degrees > 0) matrix.postRotate(degrees.toFloat(), centerX, centerY)
			// 		// Move the transformed frame back to the origin.
			// 		val rotatedFrame: RectF = RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat())
			// 		matrix.mapRect(rotatedFrame)
			// 		// Rotating about the centre moves a non-square frame off the origin: 400x200
			// 		// turned 90 degrees maps to left 100, top -100, so it shifts by (-100, 100).
			// 		if (rotatedFrame.left != 0F || rotatedFrame.top != 0F) {
			// 			matrix.postTranslate(-rotatedFrame.left, -rotatedFrame.top)
			// 		}
			// 		val backdrop = if (degrees != 90 && degrees != 270) {
			// 			Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
			// 		} else {
			// 			Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
			// 		}
			// 		Canvas(backdrop).drawBitmap(bitmap, matrix, Paints.bitmapPaint)
			// 		// The source bitmap is recycled once drawn into the backdrop.
			// 		bitmap.recycle()
			// 		bitmap = backdrop
			// 	}
			// 	val resources = context.resources
			// 	val image = imageOf(BitmapDrawable(resources, bitmap))
			// 	// Marked as sampled if it was downsampled or density-scaled.
			// 	val isSampled = decodingOptions.inSampleSize > 1 || decodingOptions.inScaled
			// 	return DecodedImage(image, isSampled)
			// }
			7 -> {
				NavHostFragment.findNavController(fragment as ZalraNexFragment).navigateUp()
				return Unit
			}
			8 -> {
				val adjustmentFragment = fragment as ZeroAdjustmentEasyDensFragment
				// Acts only if the adjustment has not finished: hides loading, disconnects the
				// device if found and shows the timeout popup.
				if (!adjustmentFragment.adjustmentFinished) {
					adjustmentFragment.hideLoading()
					val viewModel = adjustmentFragment.viewModel
					val address = adjustmentFragment.deviceAddress
					val device = viewModel.findDevice(address)
					if (device != null) {
						viewModel.deviceManager?.disconnect(device)
					}
					val message: String = adjustmentFragment.getString(R.string.adjustment_timed_out_message)
					adjustmentFragment.addPopup(message, true)
				}
				return Unit
			}
			9 -> {
				NavHostFragment.findNavController(fragment as FeedDialogFragment).navigateUp()
				return Unit
			}
			10 -> {
				NavHostFragment.findNavController(fragment as ForcedFeedFragment).navigateUp()
				return Unit
			}
			11 -> {
				val toast = fragment as BoundView
				val view = CustomToastView(toast.context)
				view.attached = toast
				// The layout is attached to the toast view, which is returned.
				val binding: TitleSubtitleBinding = DataBindingUtil
					.inflate(LayoutInflater.from(view.getContext()), R.layout.custom_view_toast, view, true)
				binding.setItem(toast)
				return view
			}
			12 -> {
				return (fragment as ImageLoader).diskCache
			}
			13 -> {
				(fragment as LoadingViewModel).isLoading.postValue(false)
				return Unit
			}
			else -> {
				// The factory is produced lazily by the wrapped lambda when this branch runs.
				val factory = (fragment as () -> Any?).invoke() as Call.Factory
				return factory.asNetworkClient()
			}
		}
	}

	// Kind 6's EXIF orientation reader (Coil's ExifData over its internal ExifInterface copy), kept with it.
	// /**
	//  * Reads the horizontal flip and the rotation from the EXIF orientation tag without
	//  * consuming [source].
	//  */
	// private fun readOrientation(source: BufferedSource): Orientation
	// {
	// 	val deg: Int
	// 	val flipH: Boolean
	// 	// Reads through a peek so the image stream stays unconsumed.
	// 	val inputStream = source.peek().inputStream()
	// 	val exif: ExifReader = ExifReader(ExifInputStream(inputStream))
	// 	val exifOrientation = exif.readOrientation(1, "Orientation")
	// 	// EXIF values 2, 4, 5 and 7 are mirrored variants.
	// 	flipH = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
	// 	// 3 and 4 are 180 degrees, 5 and 8 are 270, 6 and 7 are 90, anything else is upright.
	// 	deg = when (exif.readOrientation(1, "Orientation")) {
	// 		3, 4 -> 180
	// 		5, 8 -> 270
	// 		6, 7 -> 90
	// 		else -> 0
	// 	}
	// 	return Orientation(flipH, deg)
	// }
}
