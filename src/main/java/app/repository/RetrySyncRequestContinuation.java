package app.repository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspension frame for ZenmeVanSyncRepository.makeSyncRequest_gIAlu_s. It keeps the pending
 * requests.
 */
public final class RetrySyncRequestContinuation
    extends ContinuationImpl {

  public Object result;
  public int label;
  public List requests;
  public final ZenmeVanSyncRepository repository;

  public RetrySyncRequestContinuation(ZenmeVanSyncRepository zenmeVanSyncRepository,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = zenmeVanSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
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
