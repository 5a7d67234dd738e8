/*
 * Suspension frame for ProjectDataRepositoryImpl.toApiModel. It keeps only the measurement, the
 * step label and the resumed result, and invokeSuspend calls toApiModel again with this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasurementUploadContinuation
    extends ContinuationImpl {

  public Object result;
  public int label;
  public Measurement measurement;
  public final ProjectDataRepositoryImpl repository;

  public MeasurementUploadContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The return value, whether the suspended marker or a finished result, goes straight to the
    // caller.
    return this.repository.toApiModel(null, this);
  }
}
