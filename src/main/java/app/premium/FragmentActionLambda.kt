/*
 * Runs one of a set of zero-argument UI callbacks, chosen by an integer case id, against a single
 * bound receiver that each case casts to the type it needs. Most cases forward to a fragment or
 * view model: they set a navigation result, send an event or effect, launch a coroutine task in
 * the view model's scope, or navigate with directions built from the fragment's nav arguments.
 * Three cases report on the calling thread and return a Boolean. One case drains a focus
 * invalidation manager in a fixed order: focus-properties nodes fill the target set, focus-event
 * nodes are resolved against that set, then the targets are refreshed and every working set is
 * cleared.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.premium

import android.content.Context
import android.os.Looper
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.viewModelScope
import account.state.AccountViewModel
import account.state.DismissEffect
import account.state.UpdateShowLogoutAlert
import app.batch.detail.OpenBatchAction
import app.batch.detail.OpenBatchDetailAction
import app.batch.detail.OpenPdfAction
import app.batch.detail.BatchDetailViewModel
import app.batch.viewmodel.FetchRecordingsTask
import app.batch.viewmodel.UpdateProjectDeletedTask
import app.batch.viewmodel.UpdateRecipeTask
import app.bytes.PackageUtils
import app.navigation.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment as NavigationHost
import app.resetpassword.ui.ProjectsViewModel as ChooseRecordingViewModel
import app.resetpassword.ui.FetchAvatarTask
import app.resetpassword.ui.FetchProjectBatchesTask
import app.resetpassword.ui.LogoutSuccessTask
import app.resetpassword.ui.LogoutTask
import app.resetpassword.ui.UpdateShowDifferentUserAlertEvent
import app.resetpassword.ui.UpdateShowPasswordResetSuccessAlertEvent
import com.jalrezo.masterapp.enums.JalreZoApp
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentDirections
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Function-reference style action bound to a receiver; caseId selects the action.
 */
class FragmentActionLambda(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseId: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    /**
     * Each branch casts the bound receiver to the type it expects, so a receiver of any other type
     * throws ClassCastException. Branches that only trigger work return Unit, while cases 2 to 4
     * and 18 return their expression's value.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val fragment = receiver as PremiumProFragment
            // The "hasPremium" result is stored before cancelled() runs, so it is already in place
            // when the fragment reacts. Case 1 follows the same order, storing true before
            // purchased().
            FragmentNavigator.setResult(fragment, "hasPremium", false)
            fragment.cancelled()
            Unit
        }
        1 -> {
            val fragment = receiver as PremiumProFragment
            FragmentNavigator.setResult(fragment, "hasPremium", true)
            fragment.purchased()
            Unit
        }
        // Cases 2 and 3 return true only when the current thread's name starts with the given
        // prefix, compared case-sensitively.
        2 -> Thread.currentThread().name.startsWith(prefix = "Firebase Background Thread #")
        3 -> Thread.currentThread().name.startsWith(prefix = "Firebase Blocking Thread #")
        // Returns true on any thread other than the main looper's thread and false on the main
        // thread.
        4 -> !Looper.getMainLooper().isCurrentThread
        // Case 5 sends the logout-alert event with true to show the alert, and case 6 sends the
        // same event with false to hide it.
        5 -> {
            (receiver as AccountViewModel).sendEvent(UpdateShowLogoutAlert(true))
            Unit
        }
        6 -> {
            (receiver as AccountViewModel).sendEvent(UpdateShowLogoutAlert(false))
            Unit
        }
        7 -> {
            val viewModel = receiver as AccountViewModel
            // sendEffect runs inside a coroutine launched in viewModelScope, so the dismiss effect
            // is sent asynchronously, and it is not sent at all if that scope is already
            // cancelled.
            viewModel.viewModelScope.launch { viewModel.sendEffect(DismissEffect) }
            Unit
        }
        8 -> {
            val manager = receiver as FocusInvalidationManager
            val propertiesNodes = manager.focusPropertiesNodes
            val propertiesElements = propertiesNodes.elements
            val propertiesMetadata = propertiesNodes.metadata
            // lastGroup is the index of the last metadata group to scan. With 3 metadata longs it
            // is 1; with fewer than 2 it is negative and the whole properties scan is skipped.
            val propertiesLastGroup = propertiesMetadata.size - 2
            val targetNodes = manager.focusTargetNodes
            // The set's metadata holds 8 slot bytes per long; a byte below 0x80 marks an occupied slot.
            if (propertiesLastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = propertiesMetadata[group]
                    // A group that fails this mask test is skipped without any per-slot check,
                    // while the per-slot byte test below still decides each slot of a group that
                    // passes.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // slotCount is 8 for every group before the last and 7 for the last. With
                        // lastGroup 1, group 0 gives (0 - 1).inv() = 0, and ushr 31 gives 0, so 8;
                        // group 1 gives (0).inv() = -1, and ushr 31 gives 1, so 7.
                        val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Only the low byte is tested, and slots is shifted right by 8 after
                            // each slot so that the next slot's byte moves into place.
                            if ((slots and 0xffL) < 0x80L) {
                                // A slot maps to element index group * 8 + slot; for example,
                                // group 2, slot 5 reads element 21.
                                val propertiesNode =
                                    propertiesElements[(group shl 3) + slot] as FocusPropertiesModifierNode
                                // A detached properties node is skipped here, but it is still
                                // removed by the clear that follows the scan.
                                if (propertiesNode.node.isAttached) {
                                    // Collect the focus targets among the node itself and its delegates.
                                    var node: Modifier.Node? = propertiesNode.node
                                    var stack: MutableVector<Modifier.Node>? = null
                                    // Visits the node itself and, for a DelegatingNode carrying
                                    // the 0x400 kind bit, its delegate chain, adding every
                                    // FocusTargetNode it meets to targetNodes.
                                    while (node != null) {
                                        if (node is FocusTargetNode) {
                                            targetNodes.add(node)
                                        } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                            // Delegates are walked through their child links, and
                                            // only those carrying the 0x400 bit are counted.
                                            var delegate = node.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    // With exactly one matching delegate, the walk moves
                                                    // straight to it without allocating a stack.
                                                    count++
                                                    if (count == 1) {
                                                        node = delegate
                                                    } else {
                                                        // From the second match on, the first match and
                                                        // every later match are pushed onto a lazily created
                                                        // stack. node is then set to null so the walk
                                                        // carries on from the stack.
                                                        if (stack == null) {
                                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                        }
                                                        if (node != null) {
                                                            stack.add(node)
                                                            node = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // continue re-examines the single delegate as the new
                                            // node, so nested delegating chains are followed to
                                            // any depth.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // This line is reached when the node is a target, has no
                                        // matching delegate, or had several matches; the walk ends
                                        // once pop yields no node.
                                        node = stack.pop()
                                    }
                                    // Attachment is checked again after the self walk and before
                                    // descending, and a node that is detached at this point throws
                                    // instead of being skipped.
                                    if (!propertiesNode.node.isAttached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    // Then collect the nearest focus targets below it.
                                    val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    val firstChild = propertiesNode.node.child
                                    if (firstChild == null) {
                                        branches.addLayoutNodeChildren(propertiesNode.node)
                                    } else {
                                        branches.add(firstChild)
                                    }
                                    while (branches.isNotEmpty()) {
                                        // Taking entries from the end makes the search
                                        // depth-first.
                                        var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                                        // A branch whose aggregate child kind set lacks the 0x400
                                        // bit is not searched along its chain;
                                        // addLayoutNodeChildren's entries for it are pushed
                                        // instead.
                                        if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                                            branches.addLayoutNodeChildren(branch)
                                            continue
                                        }
                                        // Follows the child chain to the first node carrying the
                                        // 0x400 bit, collects targets from it and its delegates as
                                        // above, then breaks. Nothing further down that chain or
                                        // below it is pushed, so only the nearest matching nodes
                                        // under each branch are collected.
                                        while (branch != null) {
                                            if ((branch.kindSet and 0x400) != 0) {
                                                var innerStack: MutableVector<Modifier.Node>? = null
                                                while (branch != null) {
                                                    if (branch is FocusTargetNode) {
                                                        targetNodes.add(branch)
                                                    } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                        var delegate = branch.delegate
                                                        var count = 0
                                                        while (delegate != null) {
                                                            if ((delegate.kindSet and 0x400) != 0) {
                                                                count++
                                                                if (count == 1) {
                                                                    branch = delegate
                                                                } else {
                                                                    if (innerStack == null) {
                                                                        innerStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                    }
                                                                    if (branch != null) {
                                                                        innerStack.add(branch)
                                                                        branch = null
                                                                    }
                                                                    innerStack.add(delegate)
                                                                }
                                                            }
                                                            delegate = delegate.child
                                                        }
                                                        if (count == 1) {
                                                            continue
                                                        }
                                                    }
                                                    branch = innerStack.pop()
                                                }
                                                break
                                            }
                                            branch = branch.child
                                        }
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this break ends the scan
                        // after it. The group == lastGroup check below ends the scan when the last
                        // group was skipped by the mask test.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == propertiesLastGroup) {
                        break
                    }
                    group++
                }
            }
            // The set is cleared here, so a properties node added during a later phase remains in
            // the set and trips the check near the end.
            propertiesNodes.clear()
            val eventNodes = manager.focusEventNodes
            val eventElements = eventNodes.elements
            val eventMetadata = eventNodes.metadata
            val eventLastGroup = eventMetadata.size - 2
            // targetNodes, filled above, is read in this phase. Each target in it that an event
            // node reaches is recorded in invalidatedTargets so that the target phase refreshes
            // it.
            val invalidatedTargets = manager.focusTargetsWithInvalidatedFocusEvents
            if (eventLastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = eventMetadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 0x80L) {
                                val eventNode = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                val eventComposeNode = eventNode
                                // A detached event node is sent Inactive directly, without any
                                // search for targets.
                                if (!eventComposeNode.node.isAttached) {
                                    eventNode.onFocusEvent(FocusStateImpl.Inactive)
                                } else {
                                    var node: Modifier.Node? = eventComposeNode.node
                                    // requiresUpdate stays true only when no reached target is in
                                    // targetNodes; otherwise the event node's update is left to
                                    // that target's refresh in the last phase.
                                    var requiresUpdate = true
                                    // focusTarget keeps the last target reached, and
                                    // hasMultipleTargets becomes true when a second target is
                                    // reached.
                                    var hasMultipleTargets = false
                                    var focusTarget: FocusTargetNode? = null
                                    var stack: MutableVector<Modifier.Node>? = null
                                    // This is the same self-and-delegate walk as in the properties
                                    // phase, except that targets are examined here rather than
                                    // collected.
                                    while (node != null) {
                                        if (node is FocusTargetNode) {
                                            if (focusTarget != null) {
                                                hasMultipleTargets = true
                                            }
                                            if (targetNodes.contains(node)) {
                                                invalidatedTargets.add(node)
                                                requiresUpdate = false
                                            }
                                            focusTarget = node
                                        } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                            var delegate = node.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        node = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                        }
                                                        if (node != null) {
                                                            stack.add(node)
                                                            node = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        node = stack.pop()
                                    }
                                    // The same reattachment check and nearest-descendant search as
                                    // in the properties phase follow.
                                    if (!eventComposeNode.node.isAttached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    val firstChild = eventComposeNode.node.child
                                    if (firstChild == null) {
                                        branches.addLayoutNodeChildren(eventComposeNode.node)
                                    } else {
                                        branches.add(firstChild)
                                    }
                                    while (branches.isNotEmpty()) {
                                        var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                                        if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                                            branches.addLayoutNodeChildren(branch)
                                        } else {
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var innerStack: MutableVector<Modifier.Node>? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetNode) {
                                                            if (focusTarget != null) {
                                                                hasMultipleTargets = true
                                                            }
                                                            if (targetNodes.contains(branch)) {
                                                                invalidatedTargets.add(branch)
                                                                requiresUpdate = false
                                                            }
                                                            focusTarget = branch
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate = branch.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (innerStack == null) {
                                                                            innerStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                        }
                                                                        if (branch != null) {
                                                                            innerStack.add(branch)
                                                                            branch = null
                                                                        }
                                                                        innerStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = innerStack.pop()
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                    // The state sent depends on the targets reached: several
                                    // targets use the event node's getFocusState(), exactly one
                                    // uses that target's focusState, and none gives Inactive. For
                                    // example, a node that reaches one target in state X receives
                                    // X.
                                    if (requiresUpdate) {
                                        eventNode.onFocusEvent(
                                            if (hasMultipleTargets) {
                                                eventNode.getFocusState()
                                            } else if (focusTarget != null) {
                                                focusTarget.focusState
                                            } else {
                                                FocusStateImpl.Inactive
                                            }
                                        )
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == eventLastGroup) {
                        break
                    }
                    group++
                }
            }
            eventNodes.clear()
            val targetElements = targetNodes.elements
            val targetMetadata = targetNodes.metadata
            val targetLastGroup = targetMetadata.size - 2
            if (targetLastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = targetMetadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 0x80L) {
                                val target = targetElements[(group shl 3) + slot] as FocusTargetNode
                                // A detached target is neither invalidated nor refreshed, even
                                // when an event node deferred its update to it.
                                if (target.isAttached) {
                                    val previousState = target.focusState
                                    target.invalidateFocus()
                                    // invalidateFocus may change the target's state. Event nodes
                                    // are refreshed when the state differs from before or when the
                                    // event phase deferred to this target, so event nodes that
                                    // skipped their own update receive it through this refresh.
                                    if (previousState != target.focusState || invalidatedTargets.contains(target)) {
                                        target.refreshFocusEventNodes()
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == targetLastGroup) {
                        break
                    }
                    group++
                }
            }
            // Every working set is cleared before the owner's focus-state callback runs.
            targetNodes.clear()
            invalidatedTargets.clear()
            manager.invalidateOwnerFocusState.invoke()
            // Each check throws when its set is non-empty at this point, which means nodes were
            // added after that set's clear, either during a later phase or during the owner
            // callback.
            if (!propertiesNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusProperties nodes")
            }
            if (!eventNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusEvent nodes")
            }
            if (!targetNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusTarget nodes")
            }
            Unit
        }
        9 -> {
            val focusOwner = receiver as FocusOwnerImpl
            // The clear-focus callback fires only when the root ended up inactive; any other root
            // state leaves it uncalled.
            if (focusOwner.rootFocusNode.focusState == FocusStateImpl.Inactive) {
                focusOwner.onClearFocusForOwner.invoke()
            }
            Unit
        }
        10 -> {
            val fragment = receiver as OnboardingFragment
            // Nothing happens while no app is selected.
            val app = fragment.selectedApp.value
            if (app != null) {
                // Selecting the current app finishes onboarding in place: the back stack is
                // popped, then the main activity is told. A null mainActivity() skips that notice.
                if (app == JalreZoApp.currentApp) {
                    NavigationHost.findNavController(fragment).popBackStack()
                    fragment.mainActivity()?.onOnboardingFinished()
                } else {
                    val context = fragment.requireContext()
                    // An installed app is started through its launch intent, and nothing happens
                    // when there is no activity or no launch intent. An app that is not installed
                    // is opened in the store through the main activity.
                    if (PackageUtils.isPackageInstalled(context, app.bundleId)) {
                        val activity: Context? = fragment.mainActivity()
                        if (activity != null) {
                            val launchIntentForPackage =
                                activity.packageManager.getLaunchIntentForPackage(app.bundleId)
                            if (launchIntentForPackage != null) {
                                activity.startActivity(launchIntentForPackage)
                            }
                        }
                    } else {
                        fragment.mainActivity()?.openAppInStore(app)
                    }
                }
            }
            Unit
        }
        11 -> {
            val fragment = receiver as WelcomeFragment
            // This follows the same finish path as case 10 uses for the current app.
            NavigationHost.findNavController(fragment).popBackStack()
            fragment.mainActivity()?.onOnboardingFinished()
            Unit
        }
        12 -> {
            val viewModel = receiver as ChooseRecordingViewModel
            // The task is launched in viewModelScope, so it runs asynchronously and stops with
            // that scope. Cases 13, 16, 17 and 19 to 21 follow the same pattern with other tasks.
            viewModel.viewModelScope.launch(block = LogoutTask(viewModel, null))
            Unit
        }
        13 -> {
            val viewModel = receiver as ChooseRecordingViewModel
            viewModel.viewModelScope.launch(block = LogoutSuccessTask(viewModel, null))
            Unit
        }
        // Case 14 hides the different-user alert, and case 15 hides the password-reset success
        // alert.
        14 -> {
            (receiver as ChooseRecordingViewModel).sendEvent(UpdateShowDifferentUserAlertEvent(false))
            Unit
        }
        15 -> {
            (receiver as ChooseRecordingViewModel).sendEvent(UpdateShowPasswordResetSuccessAlertEvent(false))
            Unit
        }
        16 -> {
            val viewModel = receiver as ChooseRecordingViewModel
            viewModel.viewModelScope.launch(block = FetchProjectBatchesTask(viewModel, null))
            Unit
        }
        17 -> {
            val viewModel = receiver as ChooseRecordingViewModel
            viewModel.viewModelScope.launch(block = FetchAvatarTask(viewModel, null))
            Unit
        }
        // Returns onCreateClicked()'s own result rather than Unit.
        18 -> (receiver as BatchesFragment).onCreateClicked()
        19 -> {
            val viewModel = receiver as BatchDetailViewModel
            viewModel.viewModelScope.launch(block = FetchRecordingsTask(viewModel, null))
            Unit
        }
        20 -> {
            val viewModel = receiver as BatchDetailViewModel
            viewModel.viewModelScope.launch(block = UpdateRecipeTask(viewModel, null))
            Unit
        }
        21 -> {
            val viewModel = receiver as BatchDetailViewModel
            viewModel.viewModelScope.launch(block = UpdateProjectDeletedTask(viewModel, null))
            Unit
        }
        22 -> {
            val fragment = receiver as BatchDetailFragment
            val measureABVFragment = R.id.measureABVFragment
            // The destination id is used as the action id, and no arguments are passed.
            FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(measureABVFragment), null)
            Unit
        }
        23 -> {
            BatchDetailFragment.openParentBatch(receiver as BatchDetailFragment)
            Unit
        }
        24 -> {
            val fragment = receiver as BatchDetailFragment
            val batchName = fragment.navArgs.batchName
            val batchId = fragment.navArgs.projectId
            // The nav args' projectId is passed as the batch id to the PDF action, together with
            // the batch name.
            FragmentNavigator.navigate(fragment, OpenPdfAction(batchId, batchName), null)
            Unit
        }
        25 -> {
            val fragment = receiver as BatchDetailFragment
            val batchId = fragment.navArgs.projectId
            // referenceId is passed on as null when no project is loaded or it has no original gravity.
            val referenceId = fragment.viewModel.projectDetailsLiveData.value?.getOriginalGravity()?.id
            FragmentNavigator.navigate(fragment, OpenBatchDetailAction(batchId, referenceId), null)
            Unit
        }
        // Both this case and case 28 simply forward to a fragment method and return Unit.
        26 -> {
            (receiver as BatchDetailFragment).openProjectSelection()
            Unit
        }
        27 -> {
            val fragment = receiver as BatchDetailFragment
            val batchId = fragment.navArgs.projectId
            // As in cases 24 and 25, the nav args' projectId is passed on as the batch id.
            FragmentNavigator.navigate(fragment, OpenBatchAction(batchId), null)
            Unit
        }
        28 -> {
            (receiver as BatchDetailFragment).showPdfOverrideWarningIfRequired()
            Unit
        }
        else -> {
            // Any caseId outside 0 to 28, negative values included, lands here and needs a
            // BatchDetailFragment receiver. It does nothing when no project is loaded or the
            // project has no recipe id.
            val fragment = receiver as BatchDetailFragment
            val id = fragment.viewModel.projectDetailsLiveData.value?.getRecipe()?.id
            if (id != null) {
                FragmentNavigator.navigate(
                    fragment,
                    RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(id),
                    null
                )
            }
            Unit
        }
    }
}
