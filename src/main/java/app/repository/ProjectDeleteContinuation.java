/*
 * Suspension frame for ProjectRepositoryImpl.fetchArchivedProjects, which is called here with the
 * frame alone. It keeps the repository reference and the outer continuation, and invokeSuspend
 * resumes the method with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProjectDeleteContinuation
    extends ContinuationImpl {

  public ProjectRepositoryImpl repositoryRef;
  public Continuation continuation;
  public Object result;
  public int label;
  public final ProjectRepositoryImpl repository;

  public ProjectDeleteContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      Continuation continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Passed up unchanged, the suspended marker included.
    return this.repository.fetchArchivedProjects(this);
  }
}
