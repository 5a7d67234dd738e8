/*
 * Suspension frame for ProjectDataRepositoryImpl.fetchProjectData that keeps the entity and two
 * intermediate values between steps; invokeSuspend resumes that method with this frame.
 */
package app.repository;

import app.brewing.project.ZenmeVanEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EntityFetchContinuation
    extends ContinuationImpl {

  public Object result;
  public ProjectDataRepositoryImpl repositoryRef;
  public ZenmeVanEntity entity;
  public Continuation continuation;
  public Object first;
  public int label;
  public Object second;
  public final ProjectDataRepositoryImpl repository;

  public EntityFetchContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The value delivered on resumption is stored before re-entry, so the method can read it as
    // the outcome of the step that just finished.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.fetchProjectData(null, this);
  }
}
