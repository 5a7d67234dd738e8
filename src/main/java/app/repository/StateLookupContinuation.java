/*
 * Suspension frame for ProjectRepositoryImpl.getProjectIdsForInstrument. It keeps the instrument
 * id as a String alongside the result and label, and invokeSuspend re-enters the method with this
 * frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateLookupContinuation
    extends ContinuationImpl {

  public Object result;
  public int label;
  public String instrumentId;
  public final ProjectRepositoryImpl repository;

  public StateLookupContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks the frame as resumed.
    this.label |= Integer.MIN_VALUE;
    return this.repository.getProjectIdsForInstrument(null, this);
  }
}
