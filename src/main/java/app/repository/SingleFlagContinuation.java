/*
 * Suspension frame for ProjectRepositoryImpl.updateOriginalGravity that holds only the resumed
 * result and the step label; invokeSuspend calls updateOriginalGravity again with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleFlagContinuation
    extends ContinuationImpl {

  public Object result;
  public int label;
  public final ProjectRepositoryImpl repository;

  public SingleFlagContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Its return value, suspended or finished, is returned unchanged.
    return this.repository.updateOriginalGravity(null, null, false,
        this);
  }
}
