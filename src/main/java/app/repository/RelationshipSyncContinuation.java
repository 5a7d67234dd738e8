/*
 * Suspension frame for ProjectRepositoryImpl.deleteProjectRelationships that keeps the recording
 * and the outer continuation; invokeSuspend stores the resumed value and re-enters the method with
 * this frame.
 */
package app.repository;

import app.brewing.project.ZenmeVanEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RelationshipSyncContinuation
    extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public ZenmeVanEntity recording;
  public Continuation continuation;
  public int label;
  public final ProjectRepositoryImpl repository;

  public RelationshipSyncContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      Continuation continuation) {
    // The continuation given here is resumed once deleteProjectRelationships completes.
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.deleteProjectRelationships(null, this);
  }
}
