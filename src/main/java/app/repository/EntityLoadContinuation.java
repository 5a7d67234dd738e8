/*
 * Suspension frame for ProjectDataRepositoryImpl.saveMeasurement, keeping the project data and two
 * intermediate values so that invokeSuspend can resume saveMeasurement with this frame after a
 * suspended step.
 */
package app.repository;

import app.brewing.project.ProjectData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EntityLoadContinuation extends ContinuationImpl {

  public Object result;
  public ProjectDataRepositoryImpl repositoryRef;
  public ProjectData projectData;
  public Continuation continuation;
  public Object first;
  /**
   * Step counter of the saveMeasurement state machine; invokeSuspend sets its sign bit on
   * resumption.
   */
  public int label;
  public Object second;
  public final ProjectDataRepositoryImpl repository;

  public EntityLoadContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.saveMeasurement(null, this);
  }
}
