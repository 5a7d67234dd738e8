package app.repository;

import continuations.SuspendContinuation;

/**
 * Suspension frame for updateOriginalGravity. It saves no locals, only the label.
 */
public final class SingleFlagContinuation
    extends SuspendContinuation {

  public Object result;
  public int label;
  public final ProjectRepositoryImpl repository;

  public SingleFlagContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      SuspendContinuation continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume. The null and false arguments are placeholders.
    this.label |= Integer.MIN_VALUE;
    return this.repository.updateOriginalGravity(null, null, false,
        this);
  }
}
