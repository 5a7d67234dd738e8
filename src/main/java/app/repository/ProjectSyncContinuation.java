/*
 * Suspension frame for ProjectDataRepositoryImpl.syncDeviceMeasurements. It keeps the project,
 * instrument and device ids, the measurements list, the projects being iterated with their index
 * and count, and three intermediate values; invokeSuspend resumes the method with this frame.
 */
package app.repository;

import app.measurement.model.InstrumentMeasurementsList;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProjectSyncContinuation extends ContinuationImpl {

  public Object result;
  public ProjectDataRepositoryImpl repositoryRef;
  public InstrumentMeasurementsList measurements;
  public Continuation continuation;
  public UUID projectId;
  public UUID instrumentId;
  public Iterable projects;
  public Object first;
  public Object second;
  public Object third;
  public int index;
  public int count;
  public int label;
  public final ProjectDataRepositoryImpl repository;
  public UUID deviceId;

  public ProjectSyncContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // All five inputs are passed as null or zero here; the resumed method restores its state from
    // this frame.
    return this.repository.syncDeviceMeasurements(null, null, 0, null, null, this);
  }
}
