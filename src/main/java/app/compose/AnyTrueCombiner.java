/*
 * Combines three Boolean values into one by logical OR, as a four-argument suspend function whose
 * last argument is the continuation. Each invoke call builds a fresh instance holding the three
 * values and runs its body at once, so every call works on its own copy.
 */
package app.compose;

public final class AnyTrueCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3, Object obj4) {
        // Unboxing throws NullPointerException if any of the three arguments is null, before an
        // instance is built.
        boolean firstValue = (Boolean)obj1;
        boolean secondValue = (Boolean)obj2;
        boolean thirdValue = (Boolean)obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)obj4;
        AnyTrueCombiner combiner = new AnyTrueCombiner(4, continuation);
        combiner.first = firstValue;
        combiner.second = secondValue;
        combiner.third = thirdValue;
        return combiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // True when any of the three is true: false, true, false gives true; false, false, false
        // gives false; the result is returned boxed.
        return this.first || this.second || this.third;
    }

    public AnyTrueCombiner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
