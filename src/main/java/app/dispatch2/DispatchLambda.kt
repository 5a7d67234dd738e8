package app.dispatch2

// import Ac.k_2
// import Ac.n_2

// import Cc.J_2
// import Cc.S_2
// import Cc.f0_2

// import Fb.D_2

// import Ib.F0_2
// import Ib.M_2
// import Ib.t0_2
// import Ib.u0_2
// import Ib.x0_2

// import Nb.O_2

import activityactions.ActivityActionStarted
import activityactions.ActivityActionTask
import activityactions.ActivityActionViewModel
import activityactions.ActivityActionVisibilityEvent

import app.ui.compose.AcknowledgeDetailDirections
import app.image.DetailArgs

import android.app.Activity

// import androidx.datastore.preferences.protobuf.n0_2
import androidx.lifecycle.viewModelScope

import com.jalrezo.masterapp.account.devices.RegisteredDevice
// import com.jalrezo.masterapp.data.db.dao.L_2
import com.jalrezo.masterapp.data.model.local.LocalContentItem
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem

import dialogs.DialogViewModel
import dialogs.DialogVisibilityEvent

// import app.bytes.I0_2

import listactions.ListAction

import app.brewing.project.AbvReading
import models.ContentItem
import models.OptionItem
import models.SelectionItem

import app.navigation.FragmentNavigator

import recordings.RecordingDetailDirections

// import java.util.Collections

// import kotlin.NoWhenBranchMatchedException
// import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the lambda body selected by [kind] with the two captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : () -> Any? {

//     /**
//      * Fixes kind 22 with scope in arg1 and the ref in arg2.
//      */
//     constructor(scope: Zb.y_2, member: cc.m_2, descriptorRef: Ref.ObjectRef<*>) : this(22, scope, descriptorRef)

//     /**
//      * Kind 29 has no branch of its own and runs the else branch. The name goes to arg1 and the
//      * descriptor to arg2, which is the slot the else branch reads.
//      */
//     constructor(
//         classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2,
//         name: lc.e_2
//     ) : this(29, name, classDescriptor)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each kind expects fixed types in arg1 and arg2. A mismatch throws ClassCastException.
        // Any kind not listed, including 29, runs the else branch.
        return when (kind) {
//             0 -> {
//                 val classDescriptor = arg1 as n_2
//                 val annotationLoader = (classDescriptor.f0.a as yc.i_2).e
//                 annotationLoader.k(classDescriptor.p0, arg2 as gc.t_2).toList()
//             }
//             1 -> {
//                 val refinedType = (arg2 as Cc.A_2).b.invoke() as Fc.d_2
//                 (arg1 as Dc.g_2).a(refinedType)
//             }
//             2 -> {
//                 // A null list is treated as empty, which gives an empty result.
//                 val typeConstructors = ((arg1 as Dc.j_2).e as Lazy<*>).value as List<f0_2>?
//                 (typeConstructors ?: emptyList()).map {
//                     it.refine(arg2 as Dc.g_2)
//                 }
//             }
            // The callback runs before the dialog is hidden. If it throws, the hide event is never
            // sent.
            3 -> {
                (arg1 as () -> Any?).invoke()
                (arg2 as DialogViewModel).sendEvent(DialogVisibilityEvent(false))
                Unit
            }
            4 -> {
                // With a null activity, no event is sent and nothing is launched.
                val activity = arg1 as Activity?
                if (activity != null) {
                    val viewModel = arg2 as ActivityActionViewModel
                    // Started is sent before launch, so observers get it before the task can run.
                    viewModel.sendEvent(ActivityActionStarted)
                    viewModel.viewModelScope.launch(
                        block = ActivityActionTask(viewModel, activity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            // The opposite order to kind 3: the view is hidden first, and then the callback runs.
            5 -> {
                (arg1 as ActivityActionViewModel).sendEvent(ActivityActionVisibilityEvent(false))
                (arg2 as () -> Any?).invoke()
                Unit
            }
//             6 -> {
//                 val deserializedDescriptorResolver = arg1 as M_2
//                 val kotlinJvmBinaryClass = deserializedDescriptorResolver.X
//                 val name = arg2 as String
//                 val jvmSignature = deserializedDescriptorResolver.Y
//                 val members: Collection<*>
//                 val matches: List<*>
//                 // Constructors are looked up by the JVM name "<init>" and need their own signature
//                 // mapping. All other names are looked up as functions by that name.
//                 if (name == "<init>") {
//                     members = kotlinJvmBinaryClass.q().toList()
//                     matches = members.filter {
//                         val constructor = it as Nb.j_2
//                         // When s() holds and the containing declaration passes oc.f_2.d, the
//                         // mapped signature must start with "constructor-impl" and end in ")V". Its
//                         // trailing V is then swapped for the class string from kc.b_2.b, so it can
//                         // match jvmSignature. Any other shape fails the require with
//                         // IllegalArgumentException.
//                         val constructorSignature = if (constructor.s()) {
//                             val containingDeclaration = constructor.containingDeclaration
//                             if (oc.f_2.d(containingDeclaration)) {
//                                 val mappedSignature = F0_2.mapSignature(constructor).a()
//                                 require(
//                                     mappedSignature.startsWith("constructor-impl", false) &&
//                                         mappedSignature.endsWith(")V", false)
//                                 ) { "Invalid signature of $constructor: $mappedSignature" }
//                                 // Throws NullPointerException if the containing declaration gives
//                                 // no class id.
//                                 val classId = sc.d_2.f(constructor.containingDeclaration)!!
//                                 mappedSignature.removeSuffix("V") + kc.b_2.b(classId.b())
//                             } else {
//                                 F0_2.mapSignature(constructor).a()
//                             }
//                         } else {
//                             F0_2.mapSignature(constructor).a()
//                         }
//                         constructorSignature == jvmSignature
//                     }
//                 } else {
//                     members = kotlinJvmBinaryClass.r(lc.e_2.e(name))
//                     matches = members.filter {
//                         F0_2.mapSignature(it as Nb.v_2).a() == jvmSignature
//                     }
//                 }
//                 // Exactly one member must match. With zero or several matches, x0_2 is thrown
//                 // listing every candidate, or "no members found" when the name has none.
//                 if (matches.size != 1) {
//                     val methods = members.joinToString("\n", transform = Ib.b_2.d0)
//                     throw x0_2(
//                         "Function '$name' (JVM signature: $jvmSignature) not resolved in $kotlinJvmBinaryClass:" +
//                             if (methods.isEmpty()) " no members found" else "\n" + methods
//                     )
//                 }
//                 matches.single() as Nb.v_2
//             }
//             7 -> {
//                 with(arg1 as u0_2) {
//                     val arguments = a.arguments
//                     if (arguments.isEmpty()) {
//                         emptyList()
//                     } else {
//                         // The list is built at most once per call and shared by all arguments.
//                         // PUBLICATION lets racing threads compute it, but only the first result is
//                         // kept.
//                         val lazyList = lazy(LazyThreadSafetyMode.PUBLICATION, t0_2(this, 1))

//                         arguments.mapIndexed { index, item ->
//                             val argument = item as S_2
//                             // When c() holds, the argument maps to the shared Fb.C_2.c value and
//                             // its type is never read.
//                             if (argument.c()) {
//                                 Fb.C_2.c
//                             } else {
//                                 val type = argument.type
//                                 // A null arg2 means no lazily computed projection is attached to
//                                 // any argument type.
//                                 val lazyProjection = if (arg2 == null) null else yc.p_2(this, index, lazyList)
//                                 val kotlinType = u0_2(type, lazyProjection)

//                                 // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT. Any other
//                                 // ordinal throws NoWhenBranchMatchedException.
//                                 when (argument.a().ordinal) {
//                                     0 -> Fb.C_2(D_2.INVARIANT, kotlinType)
//                                     1 -> Fb.C_2(D_2.IN, kotlinType)
//                                     2 -> Fb.C_2(D_2.OUT, kotlinType)
//                                     else -> throw NoWhenBranchMatchedException()
//                                 }
//                             }
//                         }
//                     }
//                 }
//             }
//             8 -> {
//                 // This yields "@" plus the canonical name and the entries in parentheses, for
//                 // example "@a.B(x=1, y=2)". An empty map gives "@a.B()". A class without a
//                 // canonical name shows as "@null".
//                 buildString {
//                     append('@')
//                     append((arg1 as Class<*>).canonicalName)
//                     (arg2 as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = Jb.e_2.a)
//                 }
//             }
//             9 -> {
//                 with(arg1 as Mb.g_2) {
//                     val moduleDescriptor = a
//                     val containingDeclaration = b.invoke(moduleDescriptor) as Nb.k_2
//                     val supertypes = I0_2.w(moduleDescriptor.b.e())
//                     val storageManager = arg2 as Bc.k_2

//                     kotlin.reflect.jvm.internal.impl.descriptors.impl.l_2(
//                         containingDeclaration,
//                         Mb.g_2.g,
//                         Nb.z_2.ABSTRACT,
//                         Nb.f_2.INTERFACE,
//                         supertypes,
//                         storageManager
//                     ).apply {
//                         i0(Mb.a_2(storageManager, this), emptySet(), null)
//                     }
//                 }
//             }
//             10 -> {
//                 val builtIns: kotlin.reflect.jvm.internal.impl.builtins.i_2 = arg1 as Mb.k_2
//                 val builtInsModule = builtIns.l()
//                 val settingsComputation = k_2(builtIns, 14)
//                 Mb.p_2(builtInsModule, arg2 as Bc.k_2, settingsComputation)
//             }
//             11 -> {
//                 with(arg1 as Mb.p_2) {
//                     val receiver = g().a
//                     val classId = Mb.g_2.h
//                     val builtInsModule = g().a
//                     Nb.x.f(receiver, classId, Nb.G_2(arg2 as Bc.k_2, builtInsModule)).j()
//                 }
//             }
//             12 -> {
//                 with(arg1 as Zb.i_2) {
//                     val parent = d0
//                     val components = parent.b as Yb.a_2
//                     // A new Yb.a_2 is built from the parent's fields, passed positionally in order
//                     // a through w, without g.
//                     val copiedComponents = Yb.a_2(
//                         components.a, components.b, components.c, components.d, components.e,
//                         components.f, components.h, components.i, components.j, components.k,
//                         components.l, components.m, components.n, components.o, components.p,
//                         components.q, components.r, components.s, components.t, components.u,
//                         components.v, components.w
//                     )
//                     val context = L_2(
//                         copiedComponents,
//                         parent.c as Yb.f_2,
//                         parent.d as Lazy<Vb.v_2?>
//                     )
//                     val functions = arg2 as Nb.e_2

//                     Zb.i_2(context, containingDeclaration, Y, functions)
//                 }
//             }
            13 -> {
                // A null arg2 throws NullPointerException before the callback runs.
                val text = (arg2 as String?)!!
                (arg1 as (String) -> Any?).invoke(text)
                Unit
            }
            14 -> {
                (arg1 as (SelectionItem) -> Any?).invoke(arg2 as SelectionItem)
                Unit
            }
            15 -> {
                val fragment = arg1 as ABVRecordingsFragment
                val id = (arg2 as AbvReading).id
                FragmentNavigator.navigate(fragment, RecordingDetailDirections(id), null)
                Unit
            }
            16 -> {
                (arg1 as ((ListAction) -> Any?)?)?.invoke(arg2 as ListAction)
                Unit
            }
//             17 -> {
//                 ((arg1 as L_2).b as Yb.a_2).o.b.j((arg2 as Wb.b_2).a).j()
//             }
//             18 -> {
//                 val annotations = (arg2 as Nb.g_2).annotations
//                 val context = arg1 as L_2
//                 val components = context.b as Yb.a_2
//                 // Reading the lazy value forces it, and the result may be null.
//                 val defaultQualifiers = (context.d as Lazy<*>).value as Vb.v_2?
//                 components.q.b(defaultQualifiers, annotations)
//             }
//             19 -> {
//                 val context = arg1 as L_2
//                 val annotations = arg2 as Ob.j_2
//                 val components = context.b as Yb.a_2
//                 val defaultQualifiers = (context.d as Lazy<*>).value as Vb.v_2?
//                 components.q.b(defaultQualifiers, annotations)
//             }
//             20 -> Zb.p_2((arg1 as Yb.d_2).a, arg2 as cc.s_2)
//             21 -> ((arg1 as L_2).b as Yb.a_2).b.knownClassNamesInPackage((arg2 as Zb.u_2).o.c)
//             // Only the two casts are checked here. The branch always returns null.
//             22 -> {
//                 (arg1 as Zb.y_2).b.b as Yb.a_2
//                 (arg2 as Ref.ObjectRef<*>).element as O_2
//                 null
//             }
            23 -> {
                (arg1 as (DeviceGroup) -> Any?).invoke(arg2 as DeviceGroup)
                Unit
            }
            24 -> {
                (arg1 as (InstrumentType) -> Any?).invoke(arg2 as InstrumentType)
                Unit
            }
            25 -> {
                (arg1 as (RegisteredDevice) -> Any?).invoke(arg2 as RegisteredDevice)
                Unit
            }
            26 -> {
                val content = (arg2 as LocalContentItem).content
                (arg1 as (ContentItem) -> Any?).invoke(content)
                Unit
            }
            27 -> {
                (arg1 as (OptionItem) -> Any?).invoke(arg2 as OptionItem)
                Unit
            }
            28 -> {
                val item = arg2 as AcknowledgmentItem
                FragmentNavigator.navigate(arg1 as AcknowledgeListFragment, AcknowledgeDetailDirections(DetailArgs(item)), null)
                Unit
            }
//             else -> {
//                 // Builds the type with no arguments. Its scope comes from a lazily run k_2
//                 // computation that holds this instance.
//                 val attributes = J_2.c
//                 val typeConstructor = (arg2 as kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2).n()
//                 val arguments = Collections.emptyList<Any?>()
//                 val scopeComputation = k_2(this, 23)
//                 n0_2.H(attributes, typeConstructor, arguments, vc.k_2(Bc.k_2.e, scopeComputation), false)
//             }
            // Kinds 0-2, 6-12, 17-22 and the else branch (kind 29, with the two constructors above) are
            // kotlin-reflect's own lambdas (descriptors, type refinement, Java member scopes) R8 merged in
            // here; they read the library's private members (AbstractTypeConstructor.supertypes,
            // JavaResolverComponents' fields), so they are kept as comments, not built: the served
            // kotlin-reflect runs its own. Nothing of the project builds them.
            else -> Unit
        }
    }
}
