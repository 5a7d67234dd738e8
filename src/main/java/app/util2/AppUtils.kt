/*
 * Collects static helpers in the companion of an abstract class whose start and stop hooks do
 * nothing. The helpers cover exception throwers, read-only copies of lists and maps, view, text
 * and image utilities, navigation controller setup, Compose modifiers, measurement entity mapping
 * and saturating duration arithmetic. They share no state except the mutable cachedDao field, and
 * each works only on its arguments. Two helpers build on others: rememberPipeline calls
 * createPipeline both to create a controller and to restore one from saved state, and
 * subtractDurationSaturated relies on selectUnitForSign for its overflow result.
 */
package app.util2

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FontEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import androidx.compose.ui.graphics.AndroidPaint
import app.brewing.project.ProjectData
import app.measurement.model.InstrumentMeasurementObject
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import app.di.ExifRotationTransform
import app.ui.binding2.DataBindingClickListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.squareup.picasso.Callback
import androidx.core.graphics.ColorUtils
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import androidx.core.content.res.ResourcesCompat
import androidx.compose.ui.geometry.Rect
import imaging.ImageTransform
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Open lifecycle hooks with empty default bodies, so a subclass overrides only what it uses.
 */
abstract class AppUtils {
    open fun onStart() {
    }

    open fun onStop() {
    }

    companion object {
        /**
         * Shared mutable slot exposed to Java as a static field; it starts null, so readers must
         * handle null until some caller assigns it.
         */
        @JvmField
        var cachedDao: ConnectionPreferenceDao? = null
        /**
         * Ten named constants, all equal to zero.
         */
        const val defaultIntA = 0
        const val defaultIntB = 0
        const val defaultIntC = 0
        const val defaultIntD = 0
        const val defaultIntE = 0
        const val defaultIntG = 0
        const val defaultIntH = 0
        const val defaultIntI = 0
        const val defaultIntJ = 0
        const val defaultIntK = 0

        /**
         * Throws unconditionally, so a call never returns normally; a null message is allowed.
         */
        @JvmStatic
        fun throwIllegalState(msg: String?) {
            throw IllegalStateException(msg)
        }

        /**
         * Returns a read-only list. Empty and one-element inputs map to the standard immutable
         * lists, and larger ones to an unmodifiable wrapper around a fresh ArrayList copy, so
         * later changes to the input don't show through.
         */
        @JvmStatic
        fun <E> toUnmodifiableList(elements: List<E>): List<E> {
            when (elements.size) {
                0 -> return emptyList<E>()
                1 -> return listOf<E>(elements[0])
                else -> return Collections.unmodifiableList<E>(
                    ArrayList<E>(
                        elements
                    )
                )
            }
        }

        /**
         * Same scheme as toUnmodifiableList for maps; the LinkedHashMap copy keeps the input's
         * iteration order and allows null keys and values.
         */
        @JvmStatic
        fun <K, V> toUnmodifiableMap(map: MutableMap<K?, V?>): Map<K?, V?> {
            return when (map.size) {
                0 -> emptyMap<K?, V?>()
                1 -> {
                    // A map has no index, so the single entry is read through the iterator.
                    val entry = map.entries.iterator().next()
                    Collections.singletonMap<K?, V?>(entry.key, entry.value)
                }

                else -> Collections.unmodifiableMap<K?, V?>(LinkedHashMap<K?, V?>(map))
            }
        }

        /**
         * Turns a tile-mode code into a readable name: 0 Clamp, 1 Repeated, 2 Mirror, 3 Decal; any
         * other value, e.g. -1 or 4, gives Unknown.
         */
        @JvmStatic
        fun tileModeName(tileMode: Int): String {
            return if (equalsInt(tileMode, 0)) "Clamp"
            else if (equalsInt(
                    tileMode,
                    1
                )
            ) "Repeated"
            else if (equalsInt(
                    tileMode,
                    2
                )
            ) "Mirror"
            else if (equalsInt(
                    tileMode, 3
                )
            ) "Decal"
            else "Unknown"
        }

        /**
         * Builds the argument bundle for a sign-in-with-Google credential request. It holds the
         * caller's server client ID, no nonce and no hosted-domain filter (both stored as null),
         * auto-select turned on, and the credential subtype string.
         */
        @JvmStatic
        fun createSignInBundle(webClientID: String?): Bundle {
            val b = Bundle()

            b.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
                webClientID
            )
            b.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
            b.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER",
                null
            )
            b.putBoolean(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED",
                true
            )
            b.putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
            )

            return b
        }

        /**
         * Checks nothing and always throws IllegalStateException, exactly like throwIllegalState.
         */
        @JvmStatic
        fun checkState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }

        /**
         * Wraps a platform Paint created with anti-aliasing, dithering and bitmap filtering all
         * enabled.
         */
        @JvmStatic
        fun createPaint(): AndroidPaint {
            val pw = AndroidPaint(Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
            return pw
        }

        /**
         * Creates a navigation controller for the context and registers three navigators on its
         * provider: graph, dialog and Compose destinations. The graph navigator is given the same
         * provider it is added to.
         */
        @JvmStatic
        fun createPipeline(context: Context): NavController {
            val pipeline = NavController(context)
            val nap = pipeline.navigatorProvider
            nap.addNavigator(
                NavGraphNavigator(
                    nap
                )
            )
            pipeline.navigatorProvider.addNavigator(DialogNavigator())
            pipeline.navigatorProvider.addNavigator(ComposeNavigator())
            return pipeline
        }

        // Maps the view's visibility to a state code: 2 visible, 3 gone, 4 invisible or fully transparent
        @JvmStatic
        fun getVisibilityState(visibilitySomething: View): Int {
            // This test runs before the switch, so a visible but fully transparent view reports 4,
            // like an invisible one, rather than 2.
            if (visibilitySomething.getAlpha() == 0f && visibilitySomething.getVisibility() == View.VISIBLE) {
                return 4
            } else when (visibilitySomething.getVisibility()) {
                View.VISIBLE -> return 2
                View.INVISIBLE -> return 4
                View.GONE -> return 3
                else -> throw IllegalArgumentException("Unknown visibility " + visibilitySomething.getVisibility())
            }
        }

        @JvmStatic
        fun equalsInt(value: Int, other: Int): Boolean {
            return value == other
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun sameValue(defaultIfErrored: Int, value: Int): Boolean {
            return defaultIfErrored == value
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun findIndexOf(defaultIfErrored: Int, itemProvider: LazyLayoutItemProvider, value: Any?): Int {
            if (value != null) {
                if (itemProvider.itemCount != 0) {
                    // The bounds check comes before getKey so an index past the end is never read;
                    // e.g. previous index 10 with 8 items goes straight to the lookup.
                    if (!(defaultIfErrored < itemProvider.itemCount && value == itemProvider.getKey(defaultIfErrored))) {
                        val index: Int = itemProvider.getIndex(value)
                        if (index != -1) return index
                    }
                }
            }
            return defaultIfErrored
        }

        @JvmStatic
        fun TextView.applyFont(font: FontEnum) {
            // Any failure loading the font resource is swallowed, leaving the current typeface in
            // place.
            try {
                typeface = ResourcesCompat.getFont(context, font.fontRes)
            } catch (e: Throwable) {
            }
        }

        /**
         * Maps a reading to a new project entity. Gravity becomes measuredValue, the Celsius
         * temperature becomes temperature, the reading time becomes createdAt, and the device type
         * is stored as its type value; other fields are left to the constructor.
         */
        @JvmStatic
        fun createMeasurementEntity(
            measurement: InstrumentMeasurementObject,
            projectId: UUID,
            deviceType: DeviceType,
            measurementUUID: UUID
        ): ProjectData {
            return ProjectData(
                id = measurementUUID,
                projectId = projectId,
                measuredValue = measurement.specificGravity,
                temperature = measurement.temperatureCelsius,
                createdAt = measurement.measuredAt,
                deviceType = deviceType.type,
            )
        }

        /**
         * Copies the server's measurement onto the local entity and marks it synced. A given
         * entity is changed in place and that same object is returned; when entity is null, a new
         * one is first built from the server id and project id. Every listed field is overwritten
         * with the server value, so any local values in those fields are replaced.
         */
        @JvmStatic
        fun mergeMeasurement(apiModel: Measurement, entity: ProjectData?): ProjectData {
            val result = entity ?: ProjectData(
                id = apiModel.id,
                projectId = apiModel.projectId,
            )

            result.projectId = apiModel.projectId
            result.createdAt = apiModel.createdAt
            result.updatedAt = apiModel.updatedAt
            result.deletedAt = apiModel.deletedAt
            result.measuredValue = apiModel.measuredValue
            result.temperature = apiModel.temperature
            result.manualValue = apiModel.manualValue
            result.manualUnit = apiModel.manualUnit
            result.wortAlcoholCorrected = apiModel.wortAlcoholCorrected
            result.deviceType = apiModel.deviceType
            result.notes = apiModel.notes
            result.label = apiModel.label
            result.syncState = SyncState.synced
            return result
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun setHighlightedText(
            target: TextView,
            text: String?,
            textWasChanged: Boolean,
            fullPrecisionActive: Boolean
        ) {
            if (text == null) {
                target.setText(null)
            } else {
                if (text.isNotEmpty() && !text.equals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER) && fullPrecisionActive && textWasChanged) {
                    val meh = SpannableString(text)
                    val cg = ColorUtils.setAlphaComponent(
                        target.currentTextColor, 127
                    )
                    // The span covers exactly the last character, from length-1 to length; the
                    // non-empty check above keeps length-1 from going negative.
                    meh.setSpan(
                        ForegroundColorSpan(cg),
                        text.length - 1,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    target.setText(meh)
                } else {
                    target.setText(text)
                }
            }
        }

        /**
         * Ignores the magnitude and returns an infinite duration with the input's sign: negative
         * gives -INFINITE, while zero or positive gives INFINITE.
         */
        @JvmStatic
        fun selectUnitForSign(durationNanos: Long): Duration {
            val duration: Duration = if ((durationNanos < 0L)) {
                -Duration.INFINITE
            } else
                Duration.INFINITE
            return duration
        }

        /**
         * True when the unwrapped type is an error type, or a flexible type whose delegate is one.
         */
        @JvmStatic
        fun isErrorType(type: KotlinType): Boolean {
            val u = type.unwrap()
            return (u is ErrorType || (u is FlexibleType && u.delegate is ErrorType))
        }

        /**
         * Replaces this group's children with one data-bound view per item, each inflated from
         * layout and attached to the group. Each binding gets the item in variable 52, and only
         * the item equal to selected also gets true in variable 83. Each root receives a click
         * listener built from the callback, item, group and binding.
         */
        @JvmStatic
        fun ViewGroup.inflateItems(
            items: List<*>,
            selected: Any?,
            @LayoutRes layout: Int,
            callback: (Any?) -> Unit
        ) {
            // Clearing first keeps repeated calls from stacking new rows after old ones.
            removeAllViews()

            val inflater = LayoutInflater.from(context)
            for (item in items) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, this, true)
                binding.setVariable(52, item)
                if (selected == item) {
                    binding.setVariable(83, true)
                }
                val listener = DataBindingClickListener(
                    callback, item, this, binding
                )
                binding.root.setOnClickListener(listener)
            }
        }

        @Composable
        @JvmStatic
        fun rememberPipeline(decks: Array<out Navigator<out NavDestination>>): NavController {
            val lc = LocalContext.current

            return rememberSaveable(
                *decks,
                saver = Saver<NavController, Bundle>(
                    save = { it.saveState() },
                    restore = { createPipeline(lc).apply { restoreState(it) } }
                ),
                key = null,
                init = {
                    createPipeline(lc)
                }
            ).apply {
                // Runs on every composition and also after a restore, adding each given navigator
                // next to the three defaults from createPipeline.
                decks.forEach { deck ->
                    navigatorProvider.addNavigator(deck)
                }
            }
        }

        /**
         * Rounds each edge to the nearest int with Math.round, so halves go up: 1.5 becomes 2 and
         * -1.5 becomes -1.
         */
        @JvmStatic
        fun Rect.toRectInt(): IntRect =
            IntRect(
                Math.round(left),
                Math.round(top),
                Math.round(right),
                Math.round(bottom)
            )

        /**
         * Computes a - b in targetUnit as a Duration without letting Long overflow wrap. A
         * difference that fits is converted directly. On overflow, units finer than milliseconds
         * are split into whole milliseconds plus a remainder, and other units saturate to an
         * infinite duration.
         */
        @JvmStatic
        fun subtractDurationSaturated(
            a: Long,
            b: Long,
            targetUnit: DurationUnit
        ): Duration {
            val r = a - b

            // Overflow test for subtraction: the value is negative only when r's sign differs from
            // a's and matches b's. That happens only if a and b have opposite signs and the true
            // result left the Long range. Example: a = Long.MAX_VALUE and b = -1 wraps r to
            // Long.MIN_VALUE and trips the test.
            return if (((r xor a) and (r xor b).inv()) < 0) {
                // For milliseconds or coarser units, the wrapped r has the opposite sign of the
                // real difference, hence the negation. Long.MAX_VALUE - (-1) wraps negative and so
                // yields +INFINITE.
                if (targetUnit < DurationUnit.MILLISECONDS) {
                    // Wertebereich-sichere Alternative, wenn targetUnit < ms
                    val swappedUnit = DurationUnit.MILLISECONDS
                    // Number of target units per millisecond, e.g. 1,000,000 for nanoseconds or
                    // 1,000 for microseconds.
                    val swappedScale = targetUnit.toTimeUnit().convert(1L, swappedUnit.toTimeUnit())
                    val aDivScale = a / swappedScale
                    val bDivScale = b / swappedScale
                    // The remainders are subtracted separately in targetUnit. The
                    // whole-millisecond quotients are small enough that their difference fits, so
                    // the two parts add up without wrapping.
                    val remDivScale = a % swappedScale - b % swappedScale
                    (aDivScale - bDivScale).toDuration(swappedUnit) +
                        remDivScale.toDuration(targetUnit)
                } else {
                    -selectUnitForSign(r)
                }
            } else r.toDuration(targetUnit)
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun Modifier.applyDraggable(
            draggableState: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            state: FlingBehavior?,
            swipeState: MutableInteractionSource?
        ): Modifier {
            // The platform's overscroll effect (none without an overscroll configuration).
            val sad: OverscrollEffect = ScrollableDefaults.overscrollEffect()

            val basic = this
                .clipScrollableContainer(orientation)
                .then(sad.effectModifier)

            val layoutDir = LocalLayoutDirection.current
            // false only for horizontal scrolling in a right-to-left layout
            val scrollMode = (layoutDir != LayoutDirection.Rtl) || orientation == Orientation.Vertical

            // The same overscroll effect goes to scrollable, so drag deltas drive the effect drawn
            // by effectModifier above.
            return basic.scrollable(
                draggableState, orientation, sad, enabled, scrollMode, state, swipeState
            )
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            uri: Uri?,
            initialUri: Uri?,
            placeholderId: Drawable?,
        ) {
            val builder: RequestCreator = Picasso.get().load(uri ?: initialUri)

            if (placeholderId != null) {
                builder.placeholder(placeholderId)
            }

            builder
                .transform(ImageTransform())
                .apply {
                    // Rotation is read from uri's own metadata, which needs the view's context, so
                    // this step is skipped when only initialUri is loaded.
                    if (uri != null) {
                        transform(
                            ExifRotationTransform(
                                imageView.getContext(), uri
                            )
                        )
                    }
                }

            // When the image can't be had, the initial picture is loaded in its place.
            builder.into(imageView, object : Callback {
                override fun onSuccess() {
                }

                // The retry applies ImageTransform and the placeholder but no rotation step, and
                // nothing more happens when initialUri is null.
                override fun onError(e: Exception?) {
                    if (initialUri != null) {
                        val fallback = Picasso.get().load(initialUri).transform(ImageTransform())
                        if (placeholderId != null) fallback.placeholder(placeholderId)
                        fallback.into(imageView)
                    }
                }
            })
        }

        @JvmStatic
        fun Drawable.setDrawableTint(@ColorInt tintColor: Int) {
            this.setTint(tintColor)
        }

        /**
         * GONE rather than INVISIBLE, so a hidden view takes no layout space.
         */
        @JvmStatic
        fun View.setVisibleOrGone(visible: Boolean) {
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun Modifier.applyShadow(
            elevation: Float,
            shape: Shape,
            clipping: Boolean = elevation.compareTo(0f) > 0
        ): Modifier = if (elevation.compareTo(0f) > 0 || clipping) {
            this.shadow(
                elevation = Dp(elevation),
                shape = shape,
                clip = clipping,
                ambientColor = DefaultShadowColor,
                spotColor = DefaultShadowColor
            )
        } else this
    }

}
