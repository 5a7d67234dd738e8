package app.tools.brixtotds

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthConversionFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment

/**
 * Runs one of many unrelated bodies chosen by kind. target must have the type that branch casts
 * to, or ClassCastException is thrown.
 */
class MultiFunctionLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The result is a ViewModelStoreOwner only if the provider's own kind yields one,
                // that is, its fragment branch.
                return (target as ActivityStoreProvider).invoke() as ViewModelStoreOwner
            }

            1 -> {
                val ripple = target as androidx.compose.material.ripple.a_2
                // Flips the Boolean held in Y. A non-Boolean value makes the cast throw.
                val toggled = !(ripple.Y.value as Boolean)
                ripple.Y.value = toggled
                return Unit
            }

            2 -> {
                g1.f_2.m(target as androidx.compose.material.ripple.b_2)
                return Unit
            }

            3 -> {
                // Groups the pending key infos by key; several infos under one key are kept in a list
                val pending = target as androidx.compose.runtime.l0_2
                val keyMap = U.z_2<Any, Any>(pending.a.size)
                val keyInfos = pending.a
                val count = keyInfos.size
                for (i in 0 until count) {
                    val keyInfo = keyInfos[i] as androidx.compose.runtime.S_2
                    var value: Any = keyInfo
                    val key: Any = if (keyInfo.b != null) {
                        androidx.compose.runtime.Q(keyInfo.a, keyInfo.b)
                    } else {
                        keyInfo.a
                    }
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot to insert at. For example, -3 inverts to 2.
                    val index = keyMap.d(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else keyMap.c[index]
                    // The first info under a key is stored on its own. A second one turns it into
                    // a two-element list, and later ones are appended to that list.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            value = mutableListOf(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertIndex = index.inv()
                        keyMap.b[insertIndex] = key
                        keyMap.c[insertIndex] = value
                    } else {
                        keyMap.c[index] = value
                    }
                }
                return androidx.compose.runtime.a0_2(keyMap)
            }

            4 -> {
                (target as androidx.lifecycle.j_2).c = null
                return Unit
            }

            5 -> {
                return androidx.lifecycle.w0_2.j(target as ViewModelStoreOwner)
            }

            6 -> {
                val statement = target as androidx.room.U_2
                // A new statement is compiled from b() on every invocation.
                return statement.a.compileStatement(statement.b())
            }

            7 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            8 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            9 -> {
                val callback: b.u_2 = target as c.e_2
                // a is set to true before c runs, so c sees the new value. Nothing is called when
                // c is null.
                callback.a = true
                val onEnabledChanged = callback.c
                if (onEnabledChanged != null) {
                    (onEnabledChanged as () -> Any?).invoke()
                }
                return Unit
            }

            10 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            11 -> {
                return target as ToolLengthConversionFragment
            }

            12 -> {
                return (target as MultiFunctionLambda).invoke() as ViewModelStoreOwner
            }

            13 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            14 -> {
                val it = target as d3.g_2
                val dbRef = d3.c_2()
                dbRef.a = null
                val openHelper: SQLiteOpenHelper = d3.f_2(it.a, it.b, dbRef, it.c)
                // Write-ahead logging follows e.
                openHelper.setWriteAheadLoggingEnabled(it.e)
                return openHelper
            }

            15 -> {
                return target as PlatoToSgConversionFragment
            }

            16 -> {
                return (target as MultiFunctionLambda).invoke() as ViewModelStoreOwner
            }

            17 -> {
                val composeNode = (target as e1.g0_2).a()
                val lazyLayoutNode = composeNode.a
                val version = (lazyLayoutNode.p() as w0.a_2).a.c
                // Work happens only when h0 differs from the current version. In that case every
                // slot holder gets d = true, and S runs only while r0.d is false.
                if (composeNode.h0 != version) {
                    val slotHoldersIterator = composeNode.f.entries.iterator()
                    while (slotHoldersIterator.hasNext()) {
                        (slotHoldersIterator.next().value as e1.z_2).d = true
                    }
                    if (!lazyLayoutNode.r0.d) {
                        g1.D_2.S(lazyLayoutNode, false, 7)
                    }
                }
                return Unit
            }

            18 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            19 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            20 -> {
                val it = target as f1.d_2
                // f is cleared first. The removal pairs are processed and then the insertion
                // pairs, and each list is cleared after use. Finally h0 runs once for each
                // distinct node collected in seen.
                it.f = false
                val seen = HashSet<g1.c_2>()
                val againstCollectedVectors = it.d
                val removedCount = againstCollectedVectors.c
                val removedKeys = it.e
                // Element i of d is paired with element i of e, and detached entries are skipped.
                // The check guards the do-while against an empty list.
                if (removedCount > 0) {
                    val from = againstCollectedVectors.a
                    var i = 0
                    do {
                        val regAt = from[i] as g1.D_2
                        val contAt = removedKeys.a[i] as f1.h_2
                        if ((regAt.q0.f as H0.q_2).isAttached) {
                            f1.d_2.b(regAt.q0.f as H0.q_2, contAt, seen)
                        }
                        ++i
                    } while (i < removedCount)
                }
                againstCollectedVectors.g()
                removedKeys.g()
                val collectedVectors = it.b
                val insertedCount = collectedVectors.c
                val insertedKeys = it.c
                if (insertedCount > 0) {
                    val from = collectedVectors.a
                    var i = 0
                    do {
                        val regAt: H0.q_2 = from[i] as g1.c_2
                        val contAt = insertedKeys.a[i] as f1.h_2
                        if (regAt.isAttached) {
                            f1.d_2.b(regAt, contAt, seen)
                        }
                        ++i
                    } while (i < insertedCount)
                }
                collectedVectors.g()
                insertedKeys.g()
                for (node in seen) {
                    node.h0()
                }
                return Unit
            }

            21 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            22 -> {
                return g0.S_2(target as E0.n_2, emptyList())
            }

            23 -> {
                val delegate = (target as g1.D_2).r0
                delegate.r.p0 = true
                val subtreeRoot = delegate.s
                if (subtreeRoot != null) {
                    subtreeRoot.m0 = true
                }
                return Unit
            }

            24 -> {
                val passDelegate = target as g1.J_2
                val layoutDelegate = passDelegate.z0
                // For each child, X takes the previous Y and Y is reset to Integer.MAX_VALUE
                // before l0().b() runs.
                layoutDelegate.k = 0
                val roots = layoutDelegate.a.v()
                val size = roots.c
                if (size > 0) {
                    val values = roots.a
                    var i = 0
                    do {
                        val lNode = (values[i] as g1.D_2).r0.r
                        lNode.X = lNode.Y
                        lNode.Y = Integer.MAX_VALUE
                        lNode.m0 = false
                        // Only state 2 moves to 3; other states are kept.
                        if (lNode.e0 == 2) {
                            lNode.e0 = 3
                        }
                        ++i
                    } while (i < size)
                }
                val delegate = passDelegate.z0
                val roots2 = delegate.a.v()
                val size1 = roots2.c
                if (size1 > 0) {
                    val nodes = roots2.a
                    var j = 0
                    do {
                        (nodes[j] as g1.D_2).r0.r.n0.d = false
                        ++j
                    } while (j < size1)
                }
                passDelegate.e().l0().b()
                val subtreeRoot = delegate.a
                val roots3 = subtreeRoot.v()
                val size2 = roots3.c
                if (size2 > 0) {
                    val values = roots3.a
                    var i = 0
                    do {
                        val rootNode = values[i] as g1.D_2
                        // After b(), a child whose t() differs from its saved X triggers J and y
                        // on the parent.
                        if (rootNode.r0.r.X != rootNode.t()) {
                            subtreeRoot.J()
                            subtreeRoot.y()
                            // A child whose t() is still Integer.MAX_VALUE after b() gets i0.
                            if (rootNode.t() == Integer.MAX_VALUE) {
                                rootNode.r0.r.i0()
                            }
                        }
                        i++
                    } while (i < size2)
                }
                val roots4 = subtreeRoot.v()
                val size3 = roots4.c
                if (size3 > 0) {
                    val values = roots4.a
                    var i = 0
                    do {
                        val alignmentLines = (values[i] as g1.D_2).r0.r.n0
                        // d is copied into e for every child once the pass is done.
                        alignmentLines.e = alignmentLines.d
                        i++
                    } while (i < size3)
                }
                return Unit
            }

            25 -> {
                val it = target as g1.L_2
                it.a().q(it.t)
                return Unit
            }

            26 -> {
                (target as g1.a0_2).h0?.I0()
                return Unit
            }

            27 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            28 -> {
                Qc.G_2.h((target as app.bytes.X_2).c, null)
                return Unit
            }

            else -> {
                (target as app.bytes.Y_2).b = null
                return Unit
            }
        }
    }
}
