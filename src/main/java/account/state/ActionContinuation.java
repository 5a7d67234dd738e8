/*
 * Carries AccountRepository.runAction's state across suspension: result takes the value it resumes
 * with, source and label persist between steps, and source2 is the repository whose runAction is
 * called again.
 */
package account.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public AccountRepository source;
    public int label;
    public final AccountRepository source2;

    public ActionContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.source2 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the low bits of label stay as they were before runAction is
        // re-entered with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.source2.runAction(null, this);
    }
}
