/*
 * Receives values from flows and reacts according to `kind`. Depending on the kind, it turns
 * screen effects into callback calls or view-model events, forwards values to another collector,
 * or writes derived values into Compose state. The three `first`/`second`/`third` slots hold
 * whatever each branch needs, and a branch casts them back to its expected types. So the
 * constructor that sets a kind must fill the slots in the order its branch reads them. Branches
 * that keep state between emissions share it through `Ref` objects that the creator passes in.
 */
package app.compose

import actions.ActionEffect
import android.util.Log
import feeddetail.FeedDetailEffect
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.platform.UriHandler
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selection.SelectionEffect

// One collector class serving several flows; `kind` selects the behaviour
class EffectCollector : FlowCollector<Any?> {
   /**
    * Chooses the branch in `emit`; every value outside 0 to 8 reaches the final branch, which the
    * constructor taking a `UriHandler` uses with 9.
    */
   @JvmField val kind: Int
   /**
    * Slot meaning depends on `kind`; a wrong type here only fails as a `ClassCastException` when
    * `emit` runs.
    */
   @JvmField val first: Any?
   @JvmField val second: Any?
   @JvmField val third: Any?

   constructor(uriHandler: UriHandler, feedId: String, onClose: () -> Unit) {
      kind = 9
      second = uriHandler
      first = feedId
      third = onClose
   }

   /**
    * General form for kinds 0, 2, 4 and 7, which have no constructor of their own; the caller must
    * order arguments as the matching branch reads them.
    */
   constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
      this.kind = kind
      this.first = first
      this.second = second
      this.third = third
   }

   /**
    * Kind 5 forwards nothing while `predicate` returns true, then forwards that value and all
    * later ones.
    */
   constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
      kind = 5
      first = matched
      second = downstream
      third = predicate
   }

   /**
    * Kind 8 keeps the running job in `previousJob` so the next value can cancel it.
    */
   constructor(previousJob: Ref.ObjectRef<Job?>, scope: CoroutineScope, block: suspend (Any?) -> Unit) {
      kind = 8
      first = previousJob
      second = scope
      third = block
   }

   /**
    * `onPrimary` goes into `third` because branch 3 calls `third` for `ActionEffect.Primary`.
    */
   constructor(onPrimary: () -> Unit, onSecondary: () -> Unit, onDismiss: () -> Unit) {
      kind = 3
      third = onPrimary
      first = onSecondary
      second = onDismiss
   }

   /**
    * The `onDismiss` argument is not stored; only the other three callbacks reach `emit`.
    */
   constructor(onDismiss: () -> Unit, onSelect: (Any?) -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
      kind = 1
      first = onSelect
      third = onConfirm
      second = onCancel
   }

   /**
    * `second` stays null because branch 6 reads only `first` and `third`.
    */
   constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
      kind = 6
      first = context
      second = null
      third = downstream
   }

   @Suppress("UNCHECKED_CAST")
   public override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> {
            // A null value fails the `!is` check below and throws, so every non-null
            // `PaywallEffect` takes the same path.
            val effect = value as PaywallEffect?
            if (effect !is PaywallEffect) {
               throw NoWhenBranchMatchedException()
            }
            val viewModel = second as PaywallViewModel
            val trackingKey = first as String?
            if (trackingKey != null) {
               viewModel.analytics.logEvent(null, trackingKey)
            }
            viewModel.sendEvent(LoadingState())
            (third as () -> Unit).invoke()
         }
         1 -> {
            // Null reaches the final `else` and throws; `SelectionEffect.Idle` is ignored.
            val effect = value as SelectionEffect?
            if (effect is SelectionEffect.ItemSelected) {
               (first as (Any?) -> Unit).invoke(effect.item)
            } else if (effect !is SelectionEffect.Idle) {
               if (effect == SelectionEffect.Confirm) {
                  (third as () -> Unit).invoke()
               } else {
                  if (effect != SelectionEffect.Cancel) {
                     throw NoWhenBranchMatchedException()
                  }
                  (second as () -> Unit).invoke()
               }
            }
         }
         2 -> {
            val backEvent = value as BackEventCompat
            // With 1 or 0 entries in the list, back progress is ignored; with 2 or more, the
            // gesture is flagged and its progress is stored.
            if (((first as MutableState<Any?>).value as List<*>).size > 1) {
               (second as MutableState<Any?>).value = true
               (third as MutableFloatState).floatValue = backEvent.progress
            }
         }
         3 -> {
            // A null or unknown effect falls through to the throw.
            val effect = value as ActionEffect?
            if (effect == ActionEffect.Primary) {
               (third as () -> Unit).invoke()
            } else if (effect == ActionEffect.Secondary) {
               (first as () -> Unit).invoke()
            } else {
               if (effect != ActionEffect.Dismiss) {
                  throw NoWhenBranchMatchedException()
               }
               (second as () -> Unit).invoke()
            }
         }
         4 -> {
            // The first value is dropped if it equals the ref's initial element; for example, an
            // initial null swallows an emitted null.
            val previous = second as Ref.ObjectRef<Any?>
            val previousValue = previous.element
            // Forward only values that differ from the previous one
            if (previousValue != value) {
               previous.element = value
               (third as FlowCollector<Any?>).emit(value)
            }
         }
         5 -> {
            val matched = first as Ref.BooleanRef
            val downstream = second as FlowCollector<Any?>
            // Once `matched` is set it is never cleared, so the predicate is not called again. For
            // example, with the predicate "x < 3" and values 1, 2, 5, 1, the values 5 and 1 are
            // forwarded.
            if (matched.element) {
               downstream.emit(value)
            } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
               matched.element = true
               downstream.emit(value)
            }
         }
         6 -> {
            // Each value is switched into `first` before the downstream `emit`, so the downstream
            // collector runs in that context.
            withContext(first as CoroutineContext) { (third as FlowCollector<Any?>).emit(value) }
         }
         7 -> {
            val result: Boolean
            // The predicate is read from state on every emission, so a replaced predicate takes
            // effect on the next true value.
            if (value as Boolean) {
               val predicate = (third as MutableState<Any?>).value as (Any?, Any?) -> Any?
               val state = second as Transition<Any?>
               result = predicate.invoke(state.currentState, state.targetState) as Boolean
            } else {
               result = false
            }
            (first as ProduceStateScope<Any?>).value = result
         }
         8 -> {
            val previousJob = first as Ref.ObjectRef<Job?>
            val job = previousJob.element
            // Cancel and await the previous run before starting a new one
            if (job != null) {
               job.cancel()
               job.join()
            }
            val scope = second as CoroutineScope
            // `UNDISPATCHED` runs the block on the current thread until its first suspension, so
            // handling starts before `emit` returns.
            previousJob.element = scope.launch(
               start = CoroutineStart.UNDISPATCHED,
               block = { (third as suspend (Any?) -> Unit).invoke(value) }
            )
         }
         else -> {
            val effect = value as FeedDetailEffect?
            if (effect is FeedDetailEffect.OpenLink) {
               (second as UriHandler).openUri(effect.url)
            } else if (effect is FeedDetailEffect.OnAppear) {
               // The `first` slot holds the feed id only for the constructor that sets kind 9.
               Log.d("FeedDetailScreen", "FeedDetailEffect.OnAppear with feedId " + (first as String?))
            } else {
               // A null effect also reaches this throw.
               if (effect != FeedDetailEffect.Close) {
                  throw NoWhenBranchMatchedException()
               }
               (third as () -> Unit).invoke()
            }
         }
      }
   }
}
