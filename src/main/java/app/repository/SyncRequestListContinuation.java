/*
 * Suspension frame for ProjectRepositoryImpl.makeSyncRequest_gIAlu_s that keeps the pending
 * requests. invokeSuspend records the resumed value, flags the frame and calls the method again,
 * returning whatever it yields.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncRequestListContinuation
    extends ContinuationImpl {

  public Object result;
  public List requests;
  public int label;
  public final ProjectRepositoryImpl repository;

  public SyncRequestListContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl suspendContinuation) {
    // The caller's continuation is the completion that is resumed with the final result.
    super(suspendContinuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Saved before re-entry, so the method can pick up the value of the step that finished.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object objMakeSyncRequestgIAlus =
        this.repository.makeSyncRequest_gIAlu_s(null, this);
    // A suspension is passed up as is; a finished call returns its Result already boxed.
    if (objMakeSyncRequestgIAlus == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objMakeSyncRequestgIAlus;
    }
    return objMakeSyncRequestgIAlus;
  }
}
