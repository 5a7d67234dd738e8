/*
 * Coroutine body that stores a chosen Style as the view model's unitSelection. invoke creates a
 * fresh copy through create and runs it to completion in one step.
 */
package app.recipe.ui;

import com.jalrezo.masterapp.data.model.local.Style;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SetStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddRecipeViewModel viewModel;
   public final Style style;

   public SetStyleCoroutine(AddRecipeViewModel viewModel, Style style, Continuation continuation) {

      super(2, continuation);
      this.viewModel = viewModel;
      this.style = style;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SetStyleCoroutine(this.viewModel, this.style, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SetStyleCoroutine coroutine = (SetStyleCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // RecipeSyncCoroutine picks its text or numeric path from this same unitSelection. A style
      // set before a sync makes it write floats instead of strings, and a null style sends it back
      // to the text path.
      this.viewModel.getUnitSelection().setValue(this.style);
      return Unit.INSTANCE;
   }
}
