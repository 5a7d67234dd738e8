/*
 * Runs one of fifteen composable calls, chosen by the integer kind and fed three captured values
 * plus a flag word built from the stored changed value. The secondary constructors either fix kind
 * (4, 5 or 7) or take it from the caller, and reorder their parameters into target, argument and
 * extra. invoke casts these three values to the types the chosen branch needs, so a kind that does
 * not fit the stored values fails with ClassCastException only when invoke runs.
 */
package app.compose.ui

import C0.c_2
import D.i_2
import E0.f_2
import E0.k_2
import H0.j_2
import H0.o_2
import H0.r_2
import P2.q_2
import Z.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u0_2
import androidx.lifecycle.P_2
import e1.L_2
import e1.d0_2
import e1.g0_2
import g0.S_2
import app.bytes.c1_2
import app.bytes.l0_2
import k0.D0_2
import k0.T_2
import k0.Z_2
import kotlin.jvm.internal.Lambda
import o0.M_2
import s0.z_2

/**
 * Composable restart lambdas with two captured values; [kind] selects which composable is invoked.
 */
class ComposeActionLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Generic form with target typed c_2 and extra typed f_2; the caller's kind is stored
     * unchanged and never checked against the values.
     */
    constructor(extra: f_2, argument: Any?, target: c_2, changed: Int, kind: Int) :
        this(changed, kind, target, argument, extra)

    /**
     * Fixes kind to 7, whose branch casts argument to r_2, target to c_2 and extra to L_2, the
     * same types this signature requires.
     */
    constructor(argument: r_2, target: c_2, extra: L_2, changed: Int) :
        this(changed, 7, target, argument, extra)

    /**
     * Fixes kind to 5, which matches the Z.h_2 target that branch 5 casts to.
     */
    constructor(target: Z.h_2, argument: Function0<*>, extra: Z_2, changed: Int) :
        this(changed, 5, target, argument, extra)

    /**
     * Fixes kind to 4, which matches the Z.n_2 target that branch 4 casts to.
     */
    constructor(target: Z.n_2, argument: Function0<*>, extra: Z_2, changed: Int) :
        this(changed, 4, target, argument, extra)

    /**
     * Same as the first generic constructor but with untyped argument and extra, so any kind can
     * be paired with values that later fail their cast.
     */
    constructor(argument: Any?, extra: Any?, target: c_2, changed: Int, kind: Int) :
        this(changed, kind, target, argument, extra)

    /**
     * The flags parameter is never read here; every branch builds its flag word from the stored
     * changed value.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        // Any kind outside 0 to 13, including 14 and negative values, falls to the else branch,
        // which calls z_2.a.
        when (kind) {
            // Only this branch sets bit 1 after updateChangedFlags rather than before it: for
            // changed = 6 the other branches pass updateChangedFlags(7), while this one passes
            // updateChangedFlags(6) or 1.
            0 -> (target as c_2).d(argument, extra, composer, u0_2.updateChangedFlags(changed) or 1)
            1 -> (extra as k_2).d(argument, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            2 -> androidx.compose.ui.viewinterop.a_2.a(
                target as Function1<*, *>,
                argument as r_2,
                extra as Function1<*, *>,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            3 -> V9.d_2.g(argument as q_2, extra as k_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            // The third argument is the fixed value o_2.b rather than a captured one.
            4 -> i_2.c(
                target as Z.n_2,
                argument as Function0<*>,
                o_2.b,
                extra as Z_2,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            5 -> p_2.d(target as Z.h_2, argument as Function0<*>, extra as Z_2, composer, u0_2.updateChangedFlags(changed or 1))
            6 -> d0.e_2.a(argument as r_2, extra as j_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            7 -> d0_2.a(argument as r_2, target as c_2, extra as L_2, composer, u0_2.updateChangedFlags(changed or 1))
            8 -> d0_2.d(
                target as g0_2,
                argument as r_2,
                extra as Function2<*, *, *>,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            9 -> (extra as S_2).d(argument, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            10 -> l0_2.a(
                argument as g1.g0_2,
                extra as c1_2,
                target as c_2,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            11 -> T_2.e(argument as r_2, extra as M_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            12 -> {
                // copyOf makes a shallow copy, so the callee gets its own array instance while the
                // elements are still shared with the stored array.
                val inputs = argument as Array<Any?>
                val inputsCopy = inputs.copyOf()
                val updatedFlags = u0_2.updateChangedFlags(changed or 1)
                (target as D0_2).b(inputsCopy, extra as Function1<*, *>, composer, updatedFlags)
            }
            13 -> g7.h_2.a(
                argument as o0.m_2,
                extra as H0.e_2,
                target as c_2,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            else -> z_2.a(
                target as P_2,
                argument as Function1<*, *>,
                extra as Function0<*>,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
        }
    }
}
