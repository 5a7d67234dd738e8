/*
 * Suspension frame for ProjectRepositoryImpl.syncProjects, which is called with only the frame.
 * Five untyped slots hold intermediate values between its suspended steps, and invokeSuspend
 * re-enters syncProjects with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProjectMergeContinuation extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public Continuation continuation;
  public Object first;
  public int label;
  public Object second;
  public Object third;
  public final ProjectRepositoryImpl repository;
  public Object fourth;
  public Object fifth;

  public ProjectMergeContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl suspendContinuation) {
    // The caller's continuation becomes the completion that is resumed when syncProjects finishes.
    super(suspendContinuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.syncProjects(this);
  }
}
