package app.util

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.CamcorderProfile
import android.view.Gravity
import android.view.View
import app.profile.avatar.AvatarBitmapChanged
import app.profile.avatar.AvatarLoadingChanged
import app.profile.avatar.AvatarSavingChanged
import app.profile.avatar.AvatarScreenEvent
import app.profile.avatar.AvatarUriChanged
import app.profile.avatar.ScreenState
import app.profile.name.NameChanged
import app.profile.name.NameSavingChanged
import app.profile.name.NameScreenEvent
import app.profile.name.NameScreenReset
import app.profile.name.NameScreenResetEffect
import app.profile.name.NameScreenState
import app.profile.name.NameValidityChanged
import app.profile.status.ClosingChanged
import app.profile.status.ErrorChanged
import app.profile.status.StateChanged
import app.profile.status.StatusScreenEvent
import app.profile.status.StatusScreenState
import app.viewmodel2.Reducer
import app.viewmodel2.ViewEvent
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.google.android.material.tabs.TabLayout
import com.ixvevio.core.model.FloatValues
import app.util.ValuePair
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.text.font.FontStyle
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import android.util.Size
import java.util.logging.Level
import kotlin.NoWhenBranchMatchedException

/**
 * variant selects behaviour in J and reduce. J checks for 8; reduce checks for 7 and 10, and every
 * other value takes the else branch.
 */
open class CompositeHandler(
    val variant: Int
) :
    Reducer
{
    // recordingDaos is ignored. This constructor always yields variant 14, so J and reduce take
    // their else branches.
    // constructor(recordingDaos: RecordingDaos) : this(14)

    fun A(
        refractiveIndexMeasure30: Size,
        otherMeasure: Size,
        rect: Rect,
        rect2: Rect,
        rect3: Rect
    ) {
        // Both sizes are placed inside the same container rect3 with different gravity flags. The
        // results are written into rect2 and rect.
        Gravity.apply(
            117,
            otherMeasure.width,
            otherMeasure.height,
            rect3,
            rect2
        )
        Gravity.apply(
            115,
            refractiveIndexMeasure30.width,
            refractiveIndexMeasure30.height,
            rect3,
            rect
        )
    }

    fun H(
        level: Level,
        message: String,
        exception: Throwable
    ) {
        // The message and the full stack trace both go to standard output, not to an Android log.
        val stream = System.out
        stream.println("[$level] $message")
        exception.printStackTrace(stream)
    }

    /* Firebase component factory over classes in no served library (O9/N9/M9/L9).
    override fun J(
        daos: AppDaos
    ): Any {
        when (variant) {
            8 -> {
                return O9.b_2(
                    daos.get(
                        N9.h_2::class.java
                    ) as N9.h_2
                )
            }
            else -> {
                return M9.d_2.a_2(
                    M9.a_2::class.java,
                    daos.getProvider(
                        L9.e_2::class.java
                    )
                )
            }
        }
    }
    */

    // Returns a new empty mutable list on every call.
    fun M(): Any = ArrayList<Any>()

    // Events are ignored.
    // override fun a(event: w8.a_2) { }

    fun c(
        level: Level,
        message: String
    ) {
        System.out.println("[$level] $message")
    }

    fun d(
        cameraId: Int,
        quality: Int
    ): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    fun e(
        fontFamily: FontFamily,
        weight: FontWeight,
        fontStyle: Int
    ): Typeface {
        // Integer division buckets the weight by hundreds. For example, 450 gives 4 and
        // "sans-serif", 500 gives "sans-serif-medium", and 950 gives "sans-serif-black". Weights
        // of 1100 and above fall to "sans-serif".
        val family = when (weight.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val loadedTypeface = if (family.isNotEmpty()) {
            val typeface = createTypeface(
                fontStyle,
                family,
                weight
            )
            val defaultVariant = Typeface.create(
                Typeface.DEFAULT,
                androidTypefaceStyle(
                    weight,
                    FontStyle(fontStyle)
                )
            )
            // If the named family resolves to the same typeface as the plain default or the
            // family-less style, it is treated as unavailable, and the "sans-serif" fallback below
            // is used instead.
            if (typeface == defaultVariant || typeface == createTypeface(
                    fontStyle,
                    null,
                    weight
                )
            ) {
                null
            } else {
                typeface
            }
        } else {
            null
        }
        val fallback = "sans-serif"
        return loadedTypeface ?: createTypeface(
            fontStyle,
            fallback,
            weight
        )
    }

    /* Crashlytics' SettingsJsonTransform (firebase-crashlytics is not in the build)
    @Throws(JSONException::class)
    override fun g(
        settingsSource: la.a_2,
        json: JSONObject
    ): O8.b_2 {
        // settings_version is read but its value is discarded.
        json.optInt(
            "settings_version",
            0
        )
        // Defaults when a key is absent: cache 3600 s, 10 uploads per minute, backoff base 1.2,
        // step 60 s.
        val optInt = json.optInt(
            "cache_duration",
            3600
        )
        val optDouble = json.optDouble(
            "on_demand_upload_rate_per_minute",
            10.0
        )
        val optDouble2 = json.optDouble(
            "on_demand_backoff_base",
            1.2
        )
        val optInt2 = json.optInt(
            "on_demand_backoff_step_duration_seconds",
            60
        )

        // "session" is optional. Without it, max_custom_exception_events defaults to 8.
        val sessionDataJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val sessionData = Ic.q_2(
            sessionDataJson.optInt(
                "max_custom_exception_events",
                8
            )
        )

        // Unlike the other keys, "features" is required. getJSONObject throws JSONException when
        // it is missing or not an object.
        val featuresObject = json.getJSONObject("features")
        val collectReports = featuresObject.optBoolean(
            "collect_reports",
            true
        )
        val collectAnrs = featuresObject.optBoolean(
            "collect_anrs",
            false
        )
        val collectBuildIds = featuresObject.optBoolean(
            "collect_build_ids",
            false
        )

        // If present, expires_at is used as an absolute value. Otherwise it is now plus
        // cache_duration in milliseconds: 3600 gives 3,600,000 ms. 1000L keeps the multiplication
        // in Long.
        val expiresAt =
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                System.currentTimeMillis() + optInt * 1000L
            }

        return O8.b_2(
            expiresAt,
            sessionData,
            O8.a_2(
                collectReports,
                collectAnrs,
                collectBuildIds
            ),
            optDouble,
            optDouble2,
            optInt2
        )
    }
    */

    fun h(
        fontStyle: Int,
        weight: FontWeight
    ): Typeface {
        // No family is passed, so the result is the default family in the requested style.
        return createTypeface(
            fontStyle,
            null,
            weight
        )
    }

    fun i(
        fillVertices1: FloatValues,
        xValues: FloatValues,
        size: Int
    ) {
        // Writes one vertical segment per x, as four floats (x, 0, x, size). For example, x = [1,
        // 2] with size 5 gives [1,0,1,5, 2,0,2,5].
        val xSize = xValues.size()
        fillVertices1.setSize(xSize * 4)
        // itemsArray is read after setSize so it holds xSize * 4 entries.
        val fillVertices1Items = fillVertices1.itemsArray
        val xValuesItems = xValues.itemsArray
        var offset = 0
        var index = 0
        while (index < xSize) {
            val xValue = xValuesItems[index]
            val yValue = 0f
            fillVertices1Items[offset + 0] = xValue
            fillVertices1Items[offset + 1] = yValue
            fillVertices1Items[offset + 2] = xValue
            fillVertices1Items[offset + 3] = size.toFloat()
            offset += 4
            index++
        }
    }

    fun j(
        cameraId: Int,
        quality: Int
    ): Boolean {
        return CamcorderProfile.hasProfile(
            cameraId,
            quality
        )
    }

    /* P2.V_2.j (a throw helper) is in no served library
    override fun m(
        error: Any?
    ): Nothing {
        // Always throws, so callers can use it as an expression of type Nothing.
        throw P2.V_2.j(error)
    }
    */

    /* A charting band fill over axis internals (pa.D_2, g1, R0, j0) that the charting stand-in lacks
    fun k(
        xyRenderablePoints: FloatValues,
        xRenderablePoints: FloatValues,
        yAxisId: Int,
        startFilled: Boolean,
        refractiveIndexMeasure3: pa.D_2
    ) {
        val bounds = (
            refractiveIndexMeasure3
                as pa.d_2
            ).g1
        var leadingEdge = bounds.width()
        val trailingEdge: Float
        // The xor of these flags decides the direction. If true, the open start extends from the
        // full width and the open end to 0; otherwise the start is 0 and the end is the full
        // width.
        if (
            (refractiveIndexMeasure3
                as pa.g_2
            ).j0.a.xor(
                (
                    refractiveIndexMeasure3
                        as pa.d_2
                ).g()
                    != (
                        refractiveIndexMeasure3
                            as pa.d_2
                    ).R0
            )
        ) {
            trailingEdge = 0.0f
        } else {
            trailingEdge = leadingEdge
            leadingEdge = 0.0f
        }

        val zero = 0.0f
        val axisValue = yAxisId.toFloat()
        var filled = startFilled
        var index = 0
        val pointCount = xRenderablePoints.size()
        // Every other gap between consecutive x points becomes a band, starting with startFilled.
        // The first band begins at leadingEdge. For [10, 20, 30] starting filled, this gives
        // (lead,0,10,y) and (20,0,30,y).
        while (index < pointCount) {
            if (filled) {
                xyRenderablePoints.add(
                    floatArrayOf(
                        if (index != 0) {
                            xRenderablePoints.get(index - 1)
                        } else {
                            leadingEdge
                        },
                        zero,
                        xRenderablePoints.get(index),
                        axisValue
                    )
                )
            }
            filled = !filled
            index += 1
        }
        // If the last gap was left open, a final band runs from the last point to trailingEdge.
        if (filled) {
            xyRenderablePoints.add(
                floatArrayOf(
                    xRenderablePoints.get(
                        pointCount - 1
                    ),
                    zero,
                    trailingEdge,
                    axisValue
                )
            )
        }
    }
    */

    override fun reduce(
        previousState: Any,
        event: Any
    ): ValuePair<*, *> {
        // The casts throw ClassCastException when the state or event does not belong to the screen
        // this variant handles. An unlisted event subtype throws NoWhenBranchMatchedException.
        when (variant) {
            7 -> {
                val state = previousState as ScreenState
                val action = event as AvatarScreenEvent
                return if (action is AvatarBitmapChanged) {
                    ValuePair(
                        first = state.copy(
                            pendingAvatarBitmap = action.value
                        ),
                        second = null
                    )
                } else if (action is AvatarUriChanged) {
                    ValuePair(
                        first = state.copy(
                            pendingAvatarUri = action.value
                        ),
                        second = null
                    )
                } else if (action is AvatarLoadingChanged) {
                    ValuePair(
                        first = state.copy(
                            isLoading = action.value
                        ),
                        second = null
                    )
                } else {
                    if (action !is AvatarSavingChanged) {
                        throw NoWhenBranchMatchedException()
                    }
                    ValuePair(
                        first = state.copy(
                            isSaving = action.value
                        ),
                        second = null
                    )
                }
            }
            10 -> {
                val state = previousState as NameScreenState
                val action = event as NameScreenEvent
                return if (action is NameChanged) {
                    ValuePair(
                        first = state.copy(
                            name = action.value
                        ),
                        second = null
                    )
                } else if (action is NameValidityChanged) {
                    ValuePair(
                        first = state.copy(
                            isNameValid = action.value
                        ),
                        second = null
                    )
                } else if (action is NameSavingChanged) {
                    ValuePair(
                        first = state.copy(
                            isSaving = action.value
                        ),
                        second = null
                    )
                } else {
                    // Only a reset emits an effect, and it replaces the whole state with the
                    // initial one instead of copying it. Every other event returns a null effect.
                    if (action !is NameScreenReset) {
                        throw NoWhenBranchMatchedException()
                    }
                    ValuePair(
                        first = NameScreenState.initial,
                        second = NameScreenResetEffect
                    )
                }
            }
            else -> {
                val state = previousState as StatusScreenState
                val action = event as StatusScreenEvent
                return if (action is StateChanged) {
                    ValuePair(
                        first = state.copy(
                            state = action.value
                        ),
                        second = null
                    )
                } else if (action is ClosingChanged) {
                    ValuePair(
                        first = state.copy(
                            isClosing = action.value
                        ),
                        second = null
                    )
                } else {
                    if (action !is ErrorChanged) {
                        throw NoWhenBranchMatchedException()
                    }
                    ValuePair(
                        first = state.copy(
                            errorRes = action.value
                        ),
                        second = null
                    )
                }
            }
        }
    }

    fun animateDrawableBounds(
        tabLayout: TabLayout,
        view: View?,
        view2: View?,
        fraction: Float,
        drawable: Drawable
    ) {
        val startBounds = computeTabBounds(
            tabLayout = tabLayout,
            view = view
        )
        val endBounds = computeTabBounds(
            tabLayout = tabLayout,
            view = view2
        )
        // Only left and right are recomputed from both tab bounds and fraction. Top and bottom
        // keep the drawable's current values.
        drawable.setBounds(
            AnimationUtils.lerp(
                startBounds.left.toInt(),
                endBounds.left.toInt(),
                fraction
            ),
            drawable.bounds.top,
            AnimationUtils.lerp(
                startBounds.right.toInt(),
                endBounds.right.toInt(),
                fraction
            ),
            drawable.bounds.bottom
        )
    }

    companion object {
        fun computeTabBounds(tabLayout: TabLayout, view: View?): RectF {
            // A missing view gives an empty rect with all coordinates 0.
            if (view == null) return RectF()
            if (!tabLayout.isTabIndicatorFullWidth && view is TabLayout.TabView) {
                val contentIcon = view as TabLayout.TabView
                var contentWidth = contentIcon.contentWidth
                val contentHeight: Int = contentIcon.contentHeight
                val minFrameLeftRight: Int = ViewUtils.dpToPx(
                    view.context,
                    24
                ).toInt()
                // Narrow content is widened to the minimum from V7.t_2.b(context, 24).
                if (contentWidth < minFrameLeftRight) {
                    contentWidth = minFrameLeftRight
                }
                // The rect is centred on the view. Integer halving drops odd pixels: a centre of
                // 100 and width 41 gives 80 to 120.
                val x = ((view.left + view.right) / 2)
                val y = ((view.top + view.bottom) / 2)
                val left: Int = x - contentWidth / 2
                val top: Int = y - contentHeight / 2
                val right: Int = x + contentWidth / 2
                val bottom: Int = y + contentHeight / 2
                return RectF(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat()
                )
            } else {
                return RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            }
        }

        fun createTypeface(
            fontStyle: Int,
            family: String?,
            textAlignment: FontWeight
        ): Typeface {
            // The unstyled default weight with no family returns Typeface.DEFAULT directly. A null
            // or empty family below uses defaultFromStyle, and any other family goes to
            // Typeface.create.
            if ((
                    fontStyle ==
                    0
                ) &&
                textAlignment == FontWeight.Normal &&
                (
                    family == null ||
                        family.length == 0
                    )
            ) {
                return Typeface.DEFAULT
            }
            val style = androidTypefaceStyle(
                textAlignment,
                FontStyle(fontStyle)
            )
            if (family == null || family.length == 0) {
                return Typeface.defaultFromStyle(style)
            }
            return Typeface.create(
                family,
                style
            )
        }
    }
}
