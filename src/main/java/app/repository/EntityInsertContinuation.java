/*
 * Suspension frame for ProjectRepositoryImpl.toApiProject. Its fields hold a project's
 * identifiers, timestamps, state, notes and measurement values while the conversion waits on a
 * suspended call, and invokeSuspend resumes toApiProject with this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntityInsertContinuation extends ContinuationImpl {

  public String name;
  public Object result;
  public UUID projectId;
  public UUID instrumentId;
  public long timestamp;
  public UUID id;
  public SyncState syncState;
  public String notes;
  public Long createdAt;
  public FermentationEnum fermentation;
  public ProjectState state;
  public String title;
  public String description;
  public Long updatedAt;
  public Long deletedAt;
  public Double value;
  public UUID remoteId;
  public int label;
  public MeasureType measureType;
  /**
   * The repository whose toApiProject is resumed; the constructor sets it once.
   */
  public final ProjectRepositoryImpl repository;

  public EntityInsertContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The argument passed here is null; on re-entry the method takes its inputs from this frame's
    // fields, not from the argument.
    return this.repository.toApiProject(null, this);
  }
}
