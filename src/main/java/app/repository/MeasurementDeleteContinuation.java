/*
 * Suspension frame for ProjectRepositoryImpl.syncMeasurement. It keeps the measurement and the
 * outer continuation while the call is suspended, and invokeSuspend re-enters syncMeasurement with
 * this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MeasurementDeleteContinuation extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public Measurement measurement;
  public Continuation continuation;
  public int label;
  public final ProjectRepositoryImpl repository;

  public MeasurementDeleteContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stored first, so the resumed method sees the value of the step that completed.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.syncMeasurement(null, this);
  }
}
