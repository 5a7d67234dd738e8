/*
 * Three-argument coroutine body that picks a number, writes its formatted text to the view model's
 * correction text and returns the number. invoke takes a nullable Double input, a numeric default
 * and a continuation. It copies them into a new instance and runs the body right away, and the
 * body never suspends.
 */
package zalranex.ui;

import app.format.UnitFormatter;

import kotlin.Unit;
public final class SetValueAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Double inputValue;
    public double defaultValue;
    public final ZalraNexViewModel viewModel;

    public SetValueAction(ZalraNexViewModel zalraNexViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = zalraNexViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object value, Object obj2) {
        Double input = (Double) obj;
        // Any Number is accepted for the default and converted to double.
        double doubleValue = ((Number) value).doubleValue();
        SetValueAction setValueAction = new SetValueAction(this.viewModel, (kotlin.coroutines.Continuation) obj2);
        setValueAction.inputValue = input;
        setValueAction.defaultValue = doubleValue;

        return setValueAction.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Double input = this.inputValue;
        double d = this.defaultValue;

        ZalraNexViewModel zalraNexViewModel = this.viewModel;
        // A given input wins over the default value.
        if (input != null) {
            d = input.doubleValue();
        }

        // Example: a null input with default 2.5 gives d = 2.5, while an input of 4.0 gives d =
        // 4.0 whatever the default is.
        zalraNexViewModel.getCorrectionText().setValue(UnitFormatter.format(new Double(d), 0, null, 31));

        // Returns the chosen value boxed, so the caller gets the same number that was formatted
        // into the text.
        return new Double(d);
    }
}
