/*
 * Re-invokes one of five composables as a Function2 that takes a Composer and a changed mask,
 * using arguments captured at construction. kind selects the call: 0 is EmailInput, 1 is
 * DeviceViewModelBaseKt.render, 2 is DialogHost.show, 3 is ButtonComposable.TextButton, and any
 * other value is ButtonComposable.Button. The shared fields target, callback and state hold
 * differently typed values for each kind, and invoke casts them back. Every branch passes flags
 * with bit 0 set through updateChangedFlags and passes extra on unchanged.
 */
package emailinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import animation.DeviceViewModelBase;

import app.bytes.DialogHost;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui2.ButtonComposable;

import animation.DeviceViewModelBaseKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ComposeLambda implements Function2 {
  /**
   * Chooses the branch in invoke: the first constructor fixes it to 2, the second to 1, and the
   * third takes it from its caller.
   */
  public final int kind;
  public final Object target;
  public final boolean flag;
  public final Object callback;
  public final Object state;
  public final int flags;
  /**
   * Passed on unchanged as the callee's last int argument.
   */
  public final int extra;

  /**
   * Builds the kind 2 form for DialogHost.show: target is the modifier, callback the Function0 and
   * state the composable content.
   */
  public ComposeLambda(Modifier listModifier, boolean z, Function0 supplier,
      ComposableLambdaImpl composableLambda, int i, int i2) {

    this.kind = 2;
    this.target = listModifier;
    this.flag = z;
    this.callback = supplier;
    this.state = composableLambda;
    this.flags = i;
    this.extra = i2;
  }

  public ComposeLambda(DeviceViewModelBase deviceViewModelBase, Function0 supplier, Function1 clickCallback,
      boolean z, int i, int i2) {
    // kind 1 re-invokes DeviceViewModelBase's render, with the supplier in state and the click callback
    // in callback.
    this.kind = 1;
    this.target = deviceViewModelBase;
    this.state = supplier;
    this.callback = clickCallback;
    this.flag = z;
    this.flags = i;
    this.extra = i2;
  }

  /**
   * kind 0 calls EmailInput, 3 calls the text button, and any other value calls the filled
   * button. callback and state must match that branch's casts, or invoke throws
   * ClassCastException.
   */
  public ComposeLambda(String str, Object callback, boolean z,
      Object dialogDismissListener, int i, int i2, int kind) {
    this.kind = kind;
    this.target = str;
    this.callback = callback;
    this.flag = z;
    this.state = dialogDismissListener;
    this.flags = i;
    this.extra = i2;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (kind) {
      case 0: {
        // Each branch casts the changed argument to Integer and calls getClass on it, so a null or
        // non-Integer mask throws before anything is composed.
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // With flags 6, the value handed to updateChangedFlags is 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // state holds each kind's own callback; here it is the keyboard action.
        Function1 clickCallback = (Function1) state;
        int i2 = extra;
        // target must be the String and callback the first Function1; a different type in either
        // fails the cast here.
        EmailInputKt.EmailInput((String) target, (Function1) callback, flag, clickCallback, composer1, i, i2);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        boolean z = flag;
        int i2 = extra;
        DeviceViewModelBaseKt.render((DeviceViewModelBase) target, (Function0) state, (Function1) callback, z, composer1, i, i2);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // state is cast to ComposableLambdaImpl and handed over as the Function2 content.
        ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) state;
        int i2 = extra;
        DialogHost.show((Modifier) target, flag, (Function0) callback, (Function2) composableLambda, composer1, i, i2);
        return Unit.INSTANCE;
      }

      case 3: {
        Composer composer12 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 supplier = (Function0) state;
        int i2 = extra;
        // In both button kinds, callback holds the Modifier and state the click Function0, so a
        // kind 3 instance built by the third constructor must pass a Modifier as callback.
        ButtonComposable.TextButton((String) target, (Modifier) callback, flag, supplier,
            composer12, i, i2);
        return Unit.INSTANCE;
      }

      default: {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 supplier = (Function0) state;
        int i2 = extra;
        // Same argument layout as kind 3, with Button in place of TextButton.
        ButtonComposable.Button((String) target, (Modifier) callback, flag, supplier,
            composer1, i, i2);
        return Unit.INSTANCE;
      }
    }
  }
}
