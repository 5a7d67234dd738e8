/*
 * Runs one of many small actions picked by kind, each casting target to the type that action
 * needs. Several kinds only unwrap a provider: they invoke target, either a no-argument function
 * or another instance of this class, and cast the result to ViewModelStoreOwner, so nested
 * instances find an owner step by step. Other kinds build a value from target, such as a key
 * multimap, a compiled statement, an open helper or a saveable state holder. The rest update
 * Compose layout, modifier-local or ripple state, or cancel a coroutine scope, and return Unit. A
 * target of the wrong type for its kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tools.brixtotds

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.ui.node.invalidateDraw
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import kotlinx.coroutines.cancel
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment

class MultiFunctionLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // ActivityStoreProvider returns an owner only from its fallback kind, where it
                // hands back its fragment. A store, extras or factory fails this cast.
                return (target as ActivityStoreProvider).invoke() as ViewModelStoreOwner
            }

            1 -> {
                val ripple = target as androidx.compose.material.ripple.AndroidRippleIndicationInstance
                // The flag is flipped instead of set, so each call changes it: starting from
                // false, two calls give true and then false.
                val toggled = !ripple.invalidateTick
                ripple.invalidateTick = toggled
                return Unit
            }

            2 -> {
                (target as androidx.compose.material.ripple.AndroidRippleNode).invalidateDraw()
                return Unit
            }

            3 -> {
                // Groups the pending key infos by key; several infos under one key are kept in a list
                val pending = target as androidx.compose.runtime.Pending
                // The map is sized by the number of key infos, since there can be at most that
                // many distinct keys. This avoids growing the map while it fills.
                val keyMap = androidx.collection.MutableScatterMap<Any, Any>(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                val count = keyInfos.size
                for (i in 0 until count) {
                    val keyInfo = keyInfos[i] as androidx.compose.runtime.KeyInfo
                    var value: Any = keyInfo
                    // A key info with an object key is stored under a JoinedKey of both parts, so
                    // equal keys with different object keys stay apart.
                    val key: Any = if (keyInfo.objectKey != null) {
                        androidx.compose.runtime.JoinedKey(keyInfo.key, keyInfo.objectKey)
                    } else {
                        keyInfo.key
                    }
                    // findInsertIndex gives the slot of an existing key, or the bitwise inverse of
                    // the slot to fill for a new one. A negative result therefore marks a new key.
                    val index = keyMap.findInsertIndex(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else keyMap.values[index]
                    // Repeated keys build a list. For three infos under key 7, the first is stored
                    // alone. The second replaces it with [first, second], and the third is
                    // appended to that list. A KeyInfo is never a MutableList, so the type check
                    // tells the two cases apart.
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
                        // inv() undoes the inversion, so an index of -4 becomes slot 3.
                        val insertIndex = index.inv()
                        keyMap.keys[insertIndex] = key
                        keyMap.values[insertIndex] = value
                    } else {
                        keyMap.values[index] = value
                    }
                }
                return androidx.compose.runtime.MutableScatterMultiMap<Any, Any>(keyMap)
            }

            4 -> {
                (target as androidx.lifecycle.CoroutineLiveData<*>).blockRunner = null
                return Unit
            }

            5 -> {
                return (target as ViewModelStoreOwner).savedStateHandlesVM
            }

            6 -> {
                val statement = target as androidx.room.SharedSQLiteStatement
                // Each call compiles a new statement from the current query on the statement's
                // database. The result isn't cached here.
                return statement.database.compileStatement(statement.createQuery())
            }

            7 -> {
                // Kinds 7, 8, 10, 13, 18, 19, 21 and 27 share this body. Each runs the wrapped
                // function and requires its result to be a ViewModelStoreOwner.
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            8 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            9 -> {
                val callback: androidx.activity.OnBackPressedCallback = target as androidx.activity.OnBackPressedCallback
                // isEnabled is set to true before its setter runs enabledChangedCallback, so that sees the new
                // value. Nothing is called when it is null.
                callback.isEnabled = true
                return Unit
            }

            10 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            11 -> {
                // Kinds 11 and 15 return the target itself, checked to be the matching tool
                // fragment.
                return target as ToolLengthCalculatorFragment
            }

            12 -> {
                // Kinds 12 and 16 delegate to another instance of this class, whose own kind
                // decides how the owner is found.
                return (target as MultiFunctionLambda).invoke() as ViewModelStoreOwner
            }

            13 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            14 -> {
                val it = target as androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
                // The holder starts with no database. The helper is built from the target's
                // context, name, callback and data-loss setting, and nothing here opens it.
                val dbRef = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder(null)
                dbRef.db = null
                val openHelper: SQLiteOpenHelper = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper(it.context, it.name, dbRef, it.callback, it.allowDataLossOnRecovery)
                // Write-ahead logging follows writeAheadLoggingEnabled.
                openHelper.setWriteAheadLoggingEnabled(it.writeAheadLoggingEnabled)
                return openHelper
            }

            15 -> {
                return target as PlatoToSgConversionFragment
            }

            16 -> {
                return (target as MultiFunctionLambda).invoke() as ViewModelStoreOwner
            }

            17 -> {
                val composeNode = (target as androidx.compose.ui.layout.SubcomposeLayoutState).state
                val lazyLayoutNode = composeNode.root
                // The count of folded children serves as the version. With 4 folded children and a
                // reusableCount of 4 nothing happens; with a reusableCount of 3, every slot holder
                // is marked.
                val version = lazyLayoutNode.foldedChildren.size
                // Work happens only when reusableCount differs from the current version. In that case every
                // slot holder gets forceRecompose = true, and requestRemeasure runs only while measurePending is false.
                if (composeNode.reusableCount != version) {
                    val slotHoldersIterator = composeNode.nodeToNodeState.entries.iterator()
                    while (slotHoldersIterator.hasNext()) {
                        (slotHoldersIterator.next().value as androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState).forceRecompose = true
                    }
                    if (!lazyLayoutNode.layoutDelegate.measurePending) {
                        lazyLayoutNode.requestRemeasure()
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
                val it = target as androidx.compose.ui.modifier.ModifierLocalManager
                // invalidated is cleared first. The removal pairs are processed and then the insertion
                // pairs, and each list is cleared after use. Finally updateModifierLocalConsumer runs once for each
                // distinct node collected in seen.
                it.invalidated = false
                val seen = HashSet<androidx.compose.ui.node.BackwardsCompatNode>()
                val againstCollectedVectors = it.removed
                val removedCount = againstCollectedVectors.size
                val removedKeys = it.removedLocal
                // Element i of removed is paired with element i of removedLocal, and detached entries are skipped.
                // The check guards the do-while against an empty list.
                if (removedCount > 0) {
                    // content is the backing array and can be longer than the list, so only the
                    // first removedCount entries are read.
                    val from = againstCollectedVectors.content
                    var i = 0
                    do {
                        val regAt = from[i] as androidx.compose.ui.node.LayoutNode
                        val contAt = removedKeys.content[i] as androidx.compose.ui.modifier.ModifierLocal<*>
                        // A removed entry is checked through the head node of its LayoutNode,
                        // while an inserted entry below is checked on the node itself.
                        if ((regAt.nodes.head as androidx.compose.ui.Modifier.Node).isAttached) {
                            it.invalidateConsumersOfNodeForKey(regAt.nodes.head as androidx.compose.ui.Modifier.Node, contAt, seen)
                        }
                        ++i
                    } while (i < removedCount)
                }
                // Both lists are cleared together, so the next round again pairs element i of one
                // with element i of the other.
                againstCollectedVectors.clear()
                removedKeys.clear()
                val collectedVectors = it.inserted
                val insertedCount = collectedVectors.size
                val insertedKeys = it.insertedLocal
                if (insertedCount > 0) {
                    val from = collectedVectors.content
                    var i = 0
                    do {
                        val regAt: androidx.compose.ui.Modifier.Node = from[i] as androidx.compose.ui.node.BackwardsCompatNode
                        val contAt = insertedKeys.content[i] as androidx.compose.ui.modifier.ModifierLocal<*>
                        if (regAt.isAttached) {
                            it.invalidateConsumersOfNodeForKey(regAt, contAt, seen)
                        }
                        ++i
                    } while (i < insertedCount)
                }
                collectedVectors.clear()
                insertedKeys.clear()
                for (node in seen) {
                    node.updateModifierLocalConsumer()
                }
                return Unit
            }

            21 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            22 -> {
                // The holder starts from an empty map of restored states and takes the given
                // registry as its parent.
                return androidx.compose.foundation.lazy.layout.LazySaveableStateHolder(target as androidx.compose.runtime.saveable.SaveableStateRegistry, emptyMap())
            }

            23 -> {
                val delegate = (target as androidx.compose.ui.node.LayoutNode).layoutDelegate
                // The measure pass marks its parent data dirty, and so does the lookahead pass
                // when the node has one. lookaheadPassDelegate is null without lookahead.
                delegate.measurePassDelegate.parentDataDirty = true
                val subtreeRoot = delegate.lookaheadPassDelegate
                if (subtreeRoot != null) {
                    subtreeRoot.parentDataDirty = true
                }
                return Unit
            }

            24 -> {
                val passDelegate = target as androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
                // The parent's layout delegate is reached through the inner coordinator's layout
                // node. Each loop below walks its children in list order.
                val layoutDelegate = passDelegate.innerCoordinator.layoutNode.layoutDelegate
                // For each child, previousPlaceOrder takes placeOrder and placeOrder is reset to
                // Integer.MAX_VALUE before the measure result's placeChildren() runs.
                layoutDelegate.nextChildPlaceOrder = 0
                val roots = layoutDelegate.layoutNode._children
                val size = roots.size
                if (size > 0) {
                    val values = roots.content
                    var i = 0
                    do {
                        val lNode = (values[i] as androidx.compose.ui.node.LayoutNode).layoutDelegate.measurePassDelegate
                        lNode.previousPlaceOrder = lNode.placeOrder
                        lNode.placeOrder = Integer.MAX_VALUE
                        // isPlacedByParent is cleared before placing, so the flag reflects only
                        // this pass.
                        lNode.isPlacedByParent = false
                        // Only InLayoutBlock moves to NotUsed; other states are kept.
                        if (lNode.measuredByParent == androidx.compose.ui.node.LayoutNode.UsageByParent.InLayoutBlock) {
                            lNode.measuredByParent = androidx.compose.ui.node.LayoutNode.UsageByParent.NotUsed
                        }
                        ++i
                    } while (i < size)
                }
                val delegate = passDelegate.innerCoordinator.layoutNode.layoutDelegate
                val roots2 = delegate.layoutNode._children
                val size1 = roots2.size
                if (size1 > 0) {
                    val nodes = roots2.content
                    var j = 0
                    do {
                        (nodes[j] as androidx.compose.ui.node.LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines.usedDuringParentLayout = false
                        ++j
                    } while (j < size1)
                }
                // Runs the measure result's placement, which can give the children prepared above
                // new place orders.
                passDelegate.innerCoordinator.measureResult.placeChildren()
                val subtreeRoot = delegate.layoutNode
                val roots3 = subtreeRoot._children
                val size2 = roots3.size
                if (size2 > 0) {
                    val values = roots3.content
                    var i = 0
                    do {
                        val rootNode = values[i] as androidx.compose.ui.node.LayoutNode
                        // After placeChildren(), a child whose placeOrder differs from its saved previousPlaceOrder
                        // invalidates the parent's z-order and layer.
                        if (rootNode.layoutDelegate.measurePassDelegate.previousPlaceOrder != rootNode.placeOrder) {
                            subtreeRoot.onZSortedChildrenInvalidated()
                            subtreeRoot.invalidateLayer()
                            // A child whose placeOrder is still Integer.MAX_VALUE is marked as not placed.
                            if (rootNode.placeOrder == Integer.MAX_VALUE) {
                                rootNode.layoutDelegate.measurePassDelegate.markSubtreeAsNotPlaced()
                            }
                        }
                        i++
                    } while (i < size2)
                }
                val roots4 = subtreeRoot._children
                val size3 = roots4.size
                if (size3 > 0) {
                    val values = roots4.content
                    var i = 0
                    do {
                        val alignmentLines = (values[i] as androidx.compose.ui.node.LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines
                        // usedDuringParentLayout is copied into previousUsedDuringParentLayout for every child once the pass is done.
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                        i++
                    } while (i < size3)
                }
                return Unit
            }

            25 -> {
                val it = target as androidx.compose.ui.node.LayoutNodeLayoutDelegate
                // Measures the outer coordinator with the constraints stored in
                // performMeasureConstraints, so these must be set before this kind runs.
                it.outerCoordinator.measure(it.performMeasureConstraints)
                return Unit
            }

            26 -> {
                (target as androidx.compose.ui.node.NodeCoordinator).wrappedBy?.invalidateLayer()
                return Unit
            }

            27 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            28 -> {
                (target as kotlinx.coroutines.CoroutineScope).coroutineContext.cancel(null)
                return Unit
            }

            else -> {
                // (target as app.bytes.Y_2).b = null: the holder whose field this clears is named by no served class (names.tsv: unresolved).
                return Unit
            }
        }
    }
}
