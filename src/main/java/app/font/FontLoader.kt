/*
 * Declares an abstract loader that turns font resources, font-file arrays and input streams into
 * Typeface objects, together with a companion object of static helpers that do not touch the
 * loader. Subclasses supply the abstract creation methods and callbacks. The base class gives a
 * default route for resources and streams: copy the bytes into a temp file from FontFiles, read it
 * with Typeface.createFromFile, then delete the file. It also offers a weight and italic matcher
 * over FontFileInfo arrays. The companion holds separate functions that share no state: float
 * formatting and clamping, auth-factor conversion, two composer-driven content functions, rounded
 * integer division, serializer lookup, MIME guessing, metadata class resolution, frame placement
 * and qualifier selection.
 */
package app.font

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v1_2
import androidx.datastore.preferences.protobuf.n0_2
import app.util.CompositeHandler
import backpress.BackDispatcher
import backpress.CallbackOwner
import binaryclasses.BinaryClass
import binaryclasses.BinarySourceElement
import binaryclasses.PackagePartSource
import classfinders.BinaryClassFinder
import classlookup.ClassLookups
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzagz
import composition.ComposableContent
import composition.ComposableLambdas
import constraints.ConstraintState
import descriptors.AliasDescriptor
import descriptors.ElementSource
import descriptors.ParameterDescriptor
import encoders.StructureDecoder
import encoders.ValueEncoder
import fontfiles.FontFiles
import fontproviders.FontFileInfo
import fontresources.FontFamilyEntry
import functions.BinaryAction
import functions.Thunk
import functions.UnaryAction
import holder.HolderContent
import holder.HolderRestart
import holderinit.HolderFactory
import ids.GeneratedId
import intoffsets.IntOffsets
import java.io.File
import java.io.InputStream
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kinds.DeclarationKind
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2
import lazystate.HolderSaveLambda
import androidx.navigation.NavController
import lazystate.NavRequestSnapshot
import app.compose.ComposeStringAction
import metadataversions.MetadataVersion
import mime.MimeTypes
import app.measurement.model.GravityReading
import multifactor.PhoneAuthFactor
import multifactor.TotpAuthFactor
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import navigation.BackPressCallback
import navigation.DestinationNode
import navigation.GraphNode
import navigation.StartDestinationStep
import app.ui2.PdfViewerKt
import placement.MeasuredItem
import placement.Placeable
import placement.PlacementScope
import polymorphic.PolymorphicSerializerBase
import polymorphic.SubtypeErrors
import protobase.ProtoContainerBase
import protocontainers.ClassContainer
import protocontainers.PackageContainer
import saveable.FrameLayerBlock
import saveable.RememberSaveables
import saveable.SaveableRegistryLocals
import saveable.SaverDefaults
import saveable.StateRegistry
import savers.SaverImpl
import sequencing.SequenceBuilders
import sequencing.SequenceOperations
import serializers.Deserializer
import serializers.Serializer
import toggles.DarkModeToggle
import app.ui.compose.ThemedAndroidViewHost
import webview.ViewLoadCallback
import widgets.FrameState

/**
 * Subclasses must implement every abstract member; the open methods below are defaults that may be
 * overridden.
 */
abstract class FontLoader {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    abstract fun setTextColor(colorPressed: Int)

    abstract fun setTextStyle(fontStyle: Int)

    abstract fun createFromResources(
        context: Context,
        uuidData: FontFamilyEntry,
        resources: Resources,
        id: Int
    ): Typeface?

    abstract fun createFromFontFiles(
        context: Context,
        fonts: Array<FontFileInfo>,
        cancellationSignal: Int
    ): Typeface?

    abstract fun update()

    abstract fun isReady(): Boolean

    abstract fun onFailure(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, synchronous: Boolean)

    abstract fun setFlag(enabled: Boolean)

    open fun onFlagChanged(enabled: Boolean) {}

    open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // When FontFiles gives no temp file the method returns null right away, so nothing needs
        // cleaning up.
        val tmpDir: File? = FontFiles.getTempFile(context)
        if (tmpDir == null) return null
        // A failed copy gives null, and a RuntimeException from createFromFile is caught and also
        // becomes null. The path and style parameters are not read.
        return try {
            if (!FontFiles.copyResourceToFile(tmpDir, resources, id)) null
            else Typeface.createFromFile(tmpDir.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            // Runs on every outcome once a temp file exists, including success, so each call
            // leaves no font file behind.
            tmpDir.delete()
        }
    }

    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        // Same temp-file sequence as createFromResourceFile, but the bytes come from the caller's
        // stream.
        val tmpDir: File? = FontFiles.getTempFile(context)
        if (tmpDir == null) return null
        return try {
            if (!FontFiles.copyStreamToFile(tmpDir, stream)) null
            else Typeface.createFromFile(tmpDir.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            tmpDir.delete()
        }
    }

    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<*>,
        i: Int
    ): Typeface {
        // The base version always throws, so only an override can return a Typeface from here.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Scores each font as twice the absolute weight difference, plus 1 when its italic flag
     * differs from bit 2 of style. Bit 1 of style selects weight 700 instead of 400. For style 3
     * (bold italic), a 600-weight italic font scores 200 and a 700-weight upright font scores 1,
     * so the upright one wins.
     */
    open fun findBestFontMatch(fonts: Array<FontFileInfo>, style: Int): FontFileInfo? {
        var bestSigned = CompositeHandler(13)
        val bestWeight = if (style and 1 == 0) 400 else 700
        val isItalic = style and 2 != 0
        var memo: FontFileInfo? = null
        var distance = Int.MAX_VALUE
        for (font in fonts) {
            val currentDistance = (abs(font.weight - bestWeight)) * 2 +
                if (font.italic == isItalic) 0 else 1
            // The comparison is strict, so on equal scores the earlier font in the array is kept.
            if (memo == null || distance > currentDistance) {
                memo = font
                distance = currentDistance
            }
        }
        // An empty array leaves memo unset, so the result is null.
        return memo
    }

    companion object {
        const val NO_FLAGS = 0
        const val NO_OFFSET = 0
        const val NO_INDEX = 0
        const val NO_COUNT = 0
        const val NO_STYLE = 0
        const val NO_WEIGHT = 0
        const val NO_SLANT = 0
        const val NO_WIDTH = 0
        const val NO_ERROR = 0
        const val NO_AXES = 0
        const val NO_RESULT = 0

        @JvmStatic
        fun formatFloat(value: Float): String {
            if (java.lang.Float.isNaN(value)) {
                return "NaN"
            }
            if (java.lang.Float.isInfinite(value)) {
                return if (value < 0) "-Infinity" else "Infinity"
            }
            // decimals always comes out as 1, so the result is always printed with one decimal
            // place through the Float toString branch.
            val decimals = maxOf(1, 0)
            val factor = 10.0.pow(decimals).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            // Rounds half away from zero at one decimal place: 1.25 becomes 12.5, then 13, then "1.3".
            val rounded = if (scaled - truncated >= 0.5f) truncated + 1
                else if (scaled - truncated <= -0.5f) truncated - 1 else truncated
            // Dividing by the factor can show float noise for some values, because the rounded
            // count is converted back through Float.
            val rounded_value = rounded / factor
            return if (decimals > 0) {
                rounded_value.toString()
            } else {
                rounded_value.toInt().toString()
            }
        }

        // Values just outside [0, 1] are snapped onto the range; anything further out becomes NaN.
        @JvmStatic
        fun clampAndStoreUnit(value: Float, dest: FloatArray, offset: Int): Int {
            // For example, -5e-7 is stored as 0, while -1e-3 and 2.0 are stored as NaN.
            val v = if (value < 0f) {
                if (value >= -8.34465E-7f) 0f else Float.NaN
            } else if (value > 1f) {
                if (value <= 1.0000008f) 1f else Float.NaN
            } else {
                value
            }
            dest[offset] = v
            // The return value tells the caller whether a usable number was written: 1 for a value
            // in range, 0 for NaN.
            return if (v.isNaN()) 0 else 1
        }

        @JvmStatic
        fun toAuthFactors(list: List<zzagz>?): ArrayList<GravityReading> {
            // A null or empty input gives a new, empty, mutable list rather than null.
            if (list == null || list.isEmpty()) {
                return ArrayList()
            }
            val result = ArrayList<GravityReading>()
            // Entries that toAuthFactor turns into null are skipped, so the result can be shorter
            // than the input.
            for (factorResponse in list) {
                val authFactor = toAuthFactor(factorResponse)
                if (authFactor != null) {
                    result.add(authFactor)
                }
            }
            return result
        }

        @JvmStatic
        fun toAuthFactor(response: zzagz?): GravityReading? {
            // The checks run in a fixed order. A non-empty zze() produces a phone factor even when
            // zzb() is also set.
            if (response == null) {
                return null
            }
            // checkNotEmpty repeats the emptiness test on a fresh zze() call, so the value passed
            // is checked a second time.
            return if (!TextUtils.isEmpty(response.zze())) {
                PhoneAuthFactor(
                    response.zza(),
                    response.zzd(),
                    response.zzc(),
                    Preconditions.checkNotEmpty(response.zze())
                )
            } else if (response.zzb() != null) {
                // This branch is reached only when zze() is empty and zzb() is non-null. The three
                // shared accessors are passed in a different order than in the phone constructor.
                TotpAuthFactor(
                    response.zzd(),
                    response.zzc(),
                    response.zza(),
                    Preconditions.checkNotNull(response.zzb(), "totpInfo cannot be null.")
                )
            } else {
                // Responses that have neither value give no factor.
                null
            }
        }

        @JvmStatic
        fun ShowLinkContent(link: String, composer: Composer, changed: Int) {
            // The cast requires the composer to be a p_2; any other Composer raises
            // ClassCastException.
            val composerImpl = composer as p_2
            composerImpl.S(-824298390)
            // When bits 1 and 2 of changed are both zero, f(link) decides the flag: 4 when it
            // returns true, 2 otherwise. It is then merged into changed.
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(link)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when the low two dirty bits equal 2 and x() returns true;
            // otherwise the content below runs.
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(790407450)
                // The dark-mode value is created with d_2.M(true, …) only when G() returns the
                // l_2.a marker, and is then handed to a0. Other passes reuse the object that G()
                // returns.
                var darkModeSlot = composerImpl.G()
                val empty: W_2 = l_2.a
                if (darkModeSlot === empty) {
                    darkModeSlot = d_2.M(true, W_2.f)
                    composerImpl.a0(darkModeSlot)
                }
                val isDarkMode: v1_2 = darkModeSlot as b0_2
                composerImpl.p(false)
                // Computed before the branch but read only in the non-PDF branch.
                val isYoutube = link.contains("youtube")
                // The PDF test comes first, so a link containing both ".pdf" and "youtube" is
                // shown by PdfViewer.
                if (link.contains(".pdf")) {
                    composerImpl.Q(-1266632990)
                    // Moves the link's dirty bits up by six places to line up with PdfViewer's
                    // third parameter. For example, dirty 4 becomes 256 (0x100), which the 0x380
                    // mask keeps.
                    PdfViewerKt.PdfViewer(null, null, link, composerImpl, dirty shl 6 and 0x380)
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(-1266582708)
                    val darkModeValue = isDarkMode.value as Boolean
                    composerImpl.Q(790430170)
                    // The toggle is created once with the same marker test, wrapping isDarkMode so
                    // the view's callback can change the value read on the line above.
                    var toggleSlot = composerImpl.G()
                    if (toggleSlot === empty) {
                        toggleSlot = DarkModeToggle(isDarkMode, 3)
                        composerImpl.a0(toggleSlot)
                    }
                    val onToggle = toggleSlot as BinaryAction
                    composerImpl.p(false)
                    // Only dirty bits 1 to 3 (mask 0xe) are passed, matching link as the first
                    // argument.
                    ThemedAndroidViewHost.ThemedAndroidView(
                        link,
                        darkModeValue,
                        ViewLoadCallback(onToggle),
                        null,
                        isYoutube,
                        0,
                        composerImpl,
                        dirty and 0xe
                    )
                    composerImpl.p(false)
                }
            }
            // When r() gives a scope, it receives a ComposeStringAction holding the link and the
            // original changed value, not dirty.
            val scope = composerImpl.r()
            scope?.updateScope(ComposeStringAction(link, changed, 3))
        }

        @JvmStatic
        fun SaveableContent(screen: ComposableContent, composer: Composer, changed: Int) {
            // Follows the same composer protocol as ShowLinkContent, but tests screen with h()
            // instead of f().
            val composerImpl = composer as p_2
            composerImpl.S(674185128)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(screen)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // The single key is the registry read from the local, so rememberSaveable is tied
                // to that registry object.
                val keys = arrayOfNulls<Any>(1)
                val registryLocal = SaveableRegistryLocals.localRegistry
                val registry = composerImpl.k(registryLocal) as StateRegistry
                keys[0] = registry
                val save = HolderSaveLambda.instance
                // Restoring goes through NavController built on the same registry, so restored
                // state comes from the registry in scope.
                val restore = NavController(registry, 1)
                SaverDefaults.autoSaver
                val saver = SaverImpl(13, save, restore)
                // The init factory is rebuilt when h(registry) returns true, or when the slot
                // still holds the l_2.a marker.
                val registryChanged = composerImpl.h(registry)
                var init = composerImpl.G()
                if (registryChanged || init === l_2.a) {
                    init = HolderFactory(registry, 22)
                    composerImpl.a0(init)
                }
                // The result is cast to NavRequestSnapshot; a different type from rememberSaveable
                // raises ClassCastException.
                val holder = RememberSaveables.rememberSaveable(
                    keys,
                    saver,
                    null,
                    init as Thunk,
                    composerImpl,
                    0,
                    4
                ) as NavRequestSnapshot
                // Provides the holder through registryLocal.a and runs screen inside HolderContent
                // under that value.
                d_2.a(
                    registryLocal.a(holder),
                    ComposableLambdas.composableLambda(1863926504, HolderContent(11, holder, screen), composerImpl),
                    composerImpl,
                    56
                )
            }
            // Restarts are registered with screen and the original changed value, as in
            // ShowLinkContent.
            val scope = composerImpl.r()
            scope?.updateScope(HolderRestart(screen, changed, 6))
        }

        // Packs both floats' raw bits into one long, x in the high half.
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // The mask is needed because a negative raw value sign-extends. For y = -0.0f, the raw
            // bits 0x80000000 widen to 0xFFFFFFFF80000000, which would overwrite x's half without
            // the mask.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun addBackPressedCallback(dispatcher: BackDispatcher, owner: CallbackOwner?, onBackPressed: UnaryAction) {
            // The action is wrapped in a BackPressCallback and registered under owner, which may
            // be null.
            dispatcher.addCallback(owner, BackPressCallback(onBackPressed))
        }

        @JvmStatic
        fun assignMeasurables(state: ConstraintState, measurables: List<*>) {
            // Each element must be a MeasuredItem; any other type raises ClassCastException.
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as MeasuredItem
                var id: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                // A measurable with no id from a_2.a gets a fresh GeneratedId, so its string key
                // is unlikely to match an existing reference.
                if (id == null) {
                    measurable.parentData()
                    id = GeneratedId(6)
                }
                // References are matched by the id's toString, so an id of any type works if its
                // string matches the reference name.
                val reference = state.referenceFor(id.toString())
                // Measurables without a matching reference are left unlinked. When a reference
                // exists, its widget (if any) also points back to the measurable.
                if (reference != null) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companionWidget = measurable
                    }
                }
                measurable.parentData()
            }
        }

        @JvmStatic
        fun createExpansion(
            parent: ConnectionPreferenceDao?,
            typeAliasDescriptor: AliasDescriptor,
            arguments: List<*>
        ): ConnectionPreferenceDao {
            // The descriptor must be a g_2; its parameters are mapped to their original
            // descriptors before pairing.
            val parameters = (typeAliasDescriptor as g_2).f.parameters as Iterable<*>
            val originals = parameters.map { (it as ParameterDescriptor).original }
            // zip stops at the shorter list. With 3 parameters and 2 arguments, only the first two
            // parameters enter the mapping.
            val mapping = originals.zip(arguments).toMap()
            return ConnectionPreferenceDao(parent, typeAliasDescriptor, arguments, mapping, 6)
        }

        @JvmStatic
        fun divideRounded(
            p: Int,
            q: Int,
            mode: RoundingMode,
        ): Int {
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin's Int division truncates toward zero, so div is the DOWN result and rem
            // carries the sign of p.
            val div = p / q
            val rem = p - q * div // equal to p % q

            if (rem == 0) {
                return div
            }
            /*
             * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have
             * to deal with the cases where rounding towards 0 is wrong, which typically depends on the
             * sign of p / q.
             *
             * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
             */
            val signum: Int = 1 or (p xor q shr Int.SIZE_BITS - 1)
            val increment: Boolean =
                when (mode) {
                    RoundingMode.UNNECESSARY, RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                        // cmpRemToHalfDivisor equals 2·|rem| − |q|, so its sign tells whether the
                        // remainder is below, at or above half the divisor.
                        val absRem: Int = rem.absoluteValue
                        val cmpRemToHalfDivisor: Int =
                            absRem - (q.absoluteValue - absRem)
                        // For p = 7, q = -2 with HALF_UP: div is -3, rem is 1, signum is -1, and
                        // the comparison is 1 − 1 = 0. HALF_UP increments, giving -4.
                        if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                            (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1) != 0))
                        } else {
                            cmpRemToHalfDivisor > 0
                        }
                    }

                    else -> throw AssertionError()
                }
            // Stepping by signum moves the quotient away from zero, because div already points
            // toward zero.
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun getSerializerOrThrow(
            module: PolymorphicSerializerBase,
            baseClass: StructureDecoder,
            className: String?
        ): Deserializer {
            // A null className is passed through to findDeserializer and, on a miss, into the
            // error call as well.
            return module.findDeserializer(baseClass, className)
                ?: SubtypeErrors.throwSubtypeNotRegistered(module.baseClass(), className)
        }

        @JvmStatic
        fun getPolymorphicSerializer(
            module: PolymorphicSerializerBase,
            baseClass: ValueEncoder,
            value: Any
        ): Serializer {
            // On a miss, the subtype is named by simpleName, or by the KClass toString when
            // simpleName is null, as it is for anonymous classes.
            val serializer = module.findSerializer(baseClass, value)
            if (serializer == null) {
                val subClass = value::class
                val registeredBase = module.baseClass()
                SubtypeErrors.throwSubtypeNotRegistered(registeredBase, subClass.simpleName ?: subClass.toString())
            }
            // The smart cast to a non-null Serializer compiles only because the error call never
            // returns normally.
            return serializer
        }

        @JvmStatic
        fun firstConfig(typedArray: GraphNode): DestinationNode {
            // The last element of the sequence generated from the graph with StartDestinationStep
            // is cast to DestinationNode; any other element type raises ClassCastException.
            return SequenceOperations.last(
                SequenceBuilders.generate(typedArray, StartDestinationStep.INSTANCE)
            ) as DestinationNode
        }

        // Looks up the MIME type from the last path segment's extension, ignoring fragment and query.
        @JvmStatic
        fun guessMimeType(imagePath: String?): String? {
            // Null and blank inputs give null before any parsing.
            val rawUrl = imagePath ?: return null
            if (rawUrl.isBlank()) return null

            // For "dir/photo.JPG?size=2#top", this step gives "dir/photo.JPG?size=2", then
            // "dir/photo.JPG", then "photo.JPG", and finally the extension "JPG".
            val noFragment = rawUrl.substringBefore('#')
            val noQuery = noFragment.substringBefore('?')
            // The last segment is taken before looking for a dot, so "v1.2/readme" finds no
            // extension and returns null.
            val last = noQuery.substringAfterLast('/', noQuery)
            val ext = last.substringAfterLast('.', "")

            return if (ext.isNotBlank()) {
                val lowerExt = ext.lowercase(Locale.ROOT)
                // The local MimeTypes table is checked first; Android's MimeTypeMap is used only
                // when the table has no entry.
                MimeTypes.byExtension[lowerExt] as String?
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExt)
            } else {
                null
            }
        }

        @JvmStatic
        fun getMetadataSource(
            container: ProtoContainerBase,
            isProperty: Boolean,
            isCompanionObject: Boolean,
            isConst: Boolean?,
            isJvmStaticInObjectOrClass: Boolean,
            nameResolver: BinaryClassFinder,
            jvmMetadataVersion: MetadataVersion
        ): BinaryClass? {
            // A null source is allowed; the later checks then fall through to null.
            val source = container.source as ElementSource?
            if (isProperty) {
                // For properties, a null isConst throws IllegalStateException with this message.
                checkNotNull(isConst) { "isConst should not be null for property (container=$container)" }
                if (container is ClassContainer) {
                    // A property of an interface always resolves to the nested DefaultImpls class,
                    // before the const check is reached.
                    if (container.kind == DeclarationKind.INTERFACE) {
                        val defaultImplsName = SimpleName.identifier("DefaultImpls")
                        return ClassLookups.findBinaryClass(
                            nameResolver,
                            container.classId.nested(defaultImplsName),
                            jvmMetadataVersion
                        )
                    }
                }
                // A const property in a package resolves to its facade class when the source
                // records one. Otherwise it falls through to the checks below.
                if (isConst && container is PackageContainer) {
                    val facadeClassName = (source as? PackagePartSource)?.facadeClassName
                    if (facadeClassName != null) {
                        QualifiedName.ROOT
                        val internalName = facadeClassName.getInternalName()
                        // Slashes become dots. For "pkg/sub/FooKt", the name splits into parent
                        // "pkg.sub" and short name "FooKt".
                        val partName = QualifiedName(internalName.replace('/', '.'))
                        return ClassLookups.findBinaryClass(
                            nameResolver,
                            ClassIdentifier(partName.parent(), partName.unsafe.shortName()),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            // A companion object resolves to its outer class's binary class. This applies to class
            // and enum owners, and to interface and annotation owners only when
            // isJvmStaticInObjectOrClass is set.
            if (isCompanionObject && container is ClassContainer && container.kind == DeclarationKind.COMPANION_OBJECT) {
                val outerClass = container.outerClass
                if (outerClass != null) {
                    val outerKind = outerClass.kind
                    // If the outer source is not a BinarySourceElement, the safe cast makes this
                    // return null; later checks are not tried.
                    if (outerKind == DeclarationKind.CLASS || outerKind == DeclarationKind.ENUM_CLASS ||
                        isJvmStaticInObjectOrClass &&
                        (outerKind == DeclarationKind.INTERFACE || outerKind == DeclarationKind.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.source as ElementSource? as? BinarySourceElement)?.binaryClass
                    }
                }
            }
            // For package members, the already-known binary class wins; the lookup by classId runs
            // only when none is known.
            if (container is PackageContainer && source is PackagePartSource) {
                return source.knownBinaryClass ?: ClassLookups.findBinaryClass(
                    nameResolver,
                    source.classId(),
                    jvmMetadataVersion
                )
            }
            // Containers that match none of the cases above have no binary class.
            return null
        }

        @JvmStatic
        fun placeWithFrame(scope: PlacementScope, placeable: Placeable, frame: FrameState) {
            // A visibility of 8 places nothing at all.
            if (frame.visibility != 8) {
                // When every transform and alpha field is NaN, no layer is needed, and a plain
                // place at (left, top) is used.
                if (frame.rotationX.isNaN() && frame.rotationY.isNaN() && frame.rotationZ.isNaN() &&
                    frame.translationX.isNaN() && frame.translationY.isNaN() && frame.translationZ.isNaN() &&
                    frame.scaleX.isNaN() && frame.scaleY.isNaN() && frame.alpha.isNaN()
                ) {
                    PlacementScope.place(scope, placeable, n0_2.e(frame.left - 0L.toInt(), frame.top - 0L.toInt()))
                } else {
                    // Any non-NaN field sends placement through a layer block built from the
                    // frame.
                    val layerBlock = FrameLayerBlock(frame, 4)
                    val x = frame.left - 0L.toInt()
                    val y = frame.top - 0L.toInt()
                    // A NaN translationZ falls back to a z-index of 0.
                    val zIndex = if (frame.translationZ.isNaN()) 0.0f else frame.translationZ
                    val position = n0_2.e(x, y)
                    // Runs before placeAt; the position is shifted by the placeable's
                    // apparentToRealOffset.
                    PlacementScope.applyFrameOfReference(scope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
            }
        }

        // Covariant: prefer low, then high, unless own contradicts; otherwise only an unambiguous value wins.
        @JvmStatic
        fun selectQualifier(
            set: Set<Enum<*>>,
            low: Enum<*>,
            high: Enum<*>,
            own: Enum<*>?,
            isCovariant: Boolean
        ): Any? {
            if (isCovariant) {
                val supertypeQualifier = if (set.contains(low)) {
                    low
                } else if (set.contains(high)) {
                    high
                } else {
                    null
                }
                // With set {low, high} and own = high, low is chosen from the set, but the
                // contradiction gives null. Without own, low is returned.
                return if (supertypeQualifier == low && own == high) null else own ?: supertypeQualifier
            }
            // In the non-covariant case, own joins the set. {A} with own B becomes {A, B}, and the
            // result is null.
            val effectiveSet = if (own != null) (set + own).toSet() else set
            // An empty set with a null own also gives null; only exactly one distinct value is
            // returned.
            return effectiveSet.singleOrNull()
        }
    }
}
