/*
 * Coroutine body that posts a stored UUID to the view model's validity trigger. invoke builds a
 * fresh copy through create and runs it once. The body never suspends, so it finishes in that
 * single step.
 */
package app.recipe.ui;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class PostSelectedIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddRecipeViewModel viewModel;
   public final UUID uuid;

   public PostSelectedIdCoroutine(AddRecipeViewModel viewModel, UUID uuid, Continuation continuation) {

      super(2, continuation);
      this.viewModel = viewModel;
      this.uuid = uuid;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PostSelectedIdCoroutine(this.viewModel, this.uuid, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      PostSelectedIdCoroutine coroutine = (PostSelectedIdCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body's return value is dropped and Unit is returned, which matches what invokeSuspend
      // always yields.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so the UUID is posted only after a successful
      // start.
      ResultKt.throwOnFailure(result);
      this.viewModel.getValidityTrigger().postValue(this.uuid);
      return Unit.INSTANCE;
   }
}
