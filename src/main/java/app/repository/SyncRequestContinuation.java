/*
 * Suspension frame for ProjectDataRepositoryImpl.makeSyncRequest_gIAlu_s that holds the pending
 * requests list; invokeSuspend re-enters that method with this frame and hands its return value to
 * the caller.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncRequestContinuation
    extends ContinuationImpl {

  public Object result;
  public int label;
  public List requests;
  /**
   * Set once by the constructor; each resumption calls makeSyncRequest_gIAlu_s on this instance.
   */
  public final ProjectDataRepositoryImpl repository;

  public SyncRequestContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the re-entered method that this frame is resuming, not starting.
    this.label |= Integer.MIN_VALUE;
    Object objMakeSyncRequestgIAlus =
        this.repository.makeSyncRequest_gIAlu_s(null, this);
    // The suspended marker passes through, so the caller keeps waiting; a finished call returns its Result boxed.
    if (objMakeSyncRequestgIAlus == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objMakeSyncRequestgIAlus;
    }
    return objMakeSyncRequestgIAlus;
  }
}
