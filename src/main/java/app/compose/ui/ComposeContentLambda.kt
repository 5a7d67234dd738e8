/*
 * Runs one of sixteen composable calls, chosen by the integer kind and fed two captured values.
 * Constructors either fix kind (6, 9 or 14) or take it from the caller. Most branches build their
 * flag word from the stored changed value with bit 1 set. Branch 9 is the only one that reads the
 * incoming flags: it may return early and passes changed through unmodified. Stored values are
 * cast only when invoke runs, so a kind that does not fit them fails there.
 */
package app.compose.ui

import C0.c_2
import E0.k_2
import F0.y_2
import Fb.K_2
import H0.r_2
import J8.v0_2
import X.y0_2
import Z.i_2
import Z.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import g0.x
import app.bytes.v_2
import k0.T_2
import kotlin.jvm.internal.Lambda
import o0.M_2
import p1.J_2
import r0.E1_2
import r0.Q3_2
import r0.e1_2
import r0.j0_2
import r0.j3_2
import r0.q0
import s0.u_2

/**
 * Composable content and restart lambdas; [kind] selects which composable is invoked.
 */
class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind to 9. changed comes first in this signature, and the primary constructor's order
     * is restored on delegation.
     */
    constructor(changed: Int, target: x, argument: Any?) : this(target, argument, changed, 9)

    /**
     * Fixes kind to 6, whose branch passes argument as Z.c_2 and then target as c_2.
     */
    constructor(argument: Z.c_2, target: c_2, changed: Int) : this(target, argument, changed, 6)

    /**
     * Generic form where the caller picks kind; nothing checks that kind matches the stored
     * values.
     */
    constructor(argument: Any?, target: c_2, changed: Int, kind: Int) : this(target, argument, changed, kind)

    /**
     * Fixes kind to 14, whose branch casts target to j3_2 and argument to r_2.
     */
    constructor(target: j3_2, argument: r_2, changed: Int) : this(target, argument, changed, 14) {
        // Reads the static field so that j0_2 is initialized.
        j0_2.a
    }

    override operator fun invoke(composer: Composer, flags: Int) {
        // Kind 14 has its own branch; 15 and any other unlisted value reach Q3_2.a.
        when (kind) {
            // As in the other dispatcher's branch 0, bit 1 is set after updateChangedFlags here,
            // while the other branches set it before.
            0 -> (target as c_2).c(argument, composer, u0_2.updateChangedFlags(changed) or 1)
            1 -> v0_2.e(target as y_2, argument as Collection<*>, composer, u0_2.updateChangedFlags(changed or 1))
            2 -> V9.d_2.h(argument as k_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            3 -> (target as y0_2).a(argument, composer, u0_2.updateChangedFlags(changed or 1))
            4 -> K_2.b(target as r_2, argument as Function1<*, *>, composer, u0_2.updateChangedFlags(changed or 1))
            5 -> (target as i_2).a(argument as Z.c_2, composer, u0_2.updateChangedFlags(changed or 1))
            6 -> p_2.a(argument as Z.c_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            7 -> {
                val values = target as Array<r0_2>
                // The branch hands a shallow copy of the r0_2 array to the callee and keeps the
                // stored array itself.
                val valuesCopy = values.copyOf()
                androidx.compose.runtime.d_2.b(
                    valuesCopy,
                    argument as Function2<*, *, *>,
                    composer,
                    u0_2.updateChangedFlags(changed or 1)
                )
            }
            8 -> androidx.compose.runtime.d_2.a(
                target as r0_2,
                argument as Function2<*, *, *>,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            9 -> {
                // Skips when the composer reports that nothing changed.
                if ((flags and 3) == 2) {
                    // This cast requires the composer to be the runtime's p_2 class; any other
                    // Composer throws ClassCastException here.
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    // When x() returns true, K() is called and invoke returns without calling the
                    // target.
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return
                    }
                }
                (target as x).e(changed, argument, composer, 0)
            }
            10 -> AndroidCompositionLocals_androidKt.a(
                argument as v_2,
                target as c_2,
                composer,
                u0_2.updateChangedFlags(changed or 1)
            )
            11 -> k0.f_2.a(target as p1.g_2, argument as List<*>, composer, u0_2.updateChangedFlags(changed or 1))
            12 -> T_2.c(argument as M_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
            13 -> e1_2.i(target as q0, argument as u_2, composer, u0_2.updateChangedFlags(changed or 1))
            14 -> {
                val updatedFlags = u0_2.updateChangedFlags(changed or 1)
                // The same static read as in the constructor is repeated here, after the flags are
                // computed and before E1_2.d runs.
                j0_2.a
                E1_2.d(target as j3_2, argument as r_2, composer, updatedFlags)
            }
            else -> Q3_2.a(argument as J_2, target as c_2, composer, u0_2.updateChangedFlags(changed or 1))
        }
    }
}
