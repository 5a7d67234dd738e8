/*
 * invokeSuspend stores the value a finished step delivers, flags the frame as resumed and calls
 * loadAbvRecordings again with it, so that method continues from label.
 */
package app.repository;

import app.brewing.project.ZenmeVanEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame for ZenmeVanSyncRepository.loadAbvRecordings. It keeps the recording and
 * three intermediate values between steps.
 */
public final class NestedSyncContinuation
    extends ContinuationImpl {

  public Object result;
  public ZenmeVanSyncRepository repositoryRef;
  public ZenmeVanEntity recording;
  public Continuation continuation;
  public Object first;
  public Object second;
  public int label;
  public Object third;
  public ZenmeVanSyncRepository nestedRepository;
  /**
   * Fixed by the constructor; the instance whose loadAbvRecordings every resumption re-enters.
   */
  public final ZenmeVanSyncRepository repository;

  public NestedSyncContinuation(ZenmeVanSyncRepository zenmeVanSyncRepository,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = zenmeVanSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Without the sign bit, the re-entered method would not recognize this frame as one to
    // continue.
    this.label |= Integer.MIN_VALUE;
    return this.repository.loadAbvRecordings(null, this);
  }
}
