/*
 * Suspension frame for ProjectDataRepositoryImpl.fromApiModel. Its fields keep the measurement,
 * the existing and updated project data, several value lists, an iterator and index counters, so
 * the conversion can pause inside a loop and continue; invokeSuspend resumes fromApiModel with
 * this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;

import app.brewing.project.ProjectData;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MeasurementSyncContinuation
    extends ContinuationImpl {

  public Object result;
  public ProjectDataRepositoryImpl repositoryRef;
  public Measurement measurement;
  public Continuation continuation;
  public Iterable entries;
  public ProjectData updatedProjectData;
  public ProjectData projectData;
  public Iterable otherEntries;
  public List values;
  public List otherValues;
  public List moreValues;
  public List results;
  public Iterator iterator;
  public ProjectData existingProjectData;
  public int index;
  public int count;
  public int label;
  /**
   * Set once by the constructor; every resumption targets this instance.
   */
  public final ProjectDataRepositoryImpl repository;

  public MeasurementSyncContinuation(ProjectDataRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Both arguments are null; the resumed method takes its inputs from this frame.
    return this.repository.fromApiModel(null, null, this);
  }
}
