/*
 * Suspension frame for ProjectRepositoryImpl.fetchProject. It keeps the project UUID, the
 * existing, stored and current recordings, the remote, local and API projects, and index counters,
 * so the method can continue from any suspended step; invokeSuspend resumes fetchProject with this
 * frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.ApiProject;

import app.brewing.project.ZenmeVanEntity;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProjectSaveContinuation extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public ZenmeVanEntity existingRecording;
  public Continuation continuation;
  public UUID uuid;
  public ZenmeVanEntity storedRecording;
  public Object first;
  public int label;
  public Object second;
  public ZenmeVanEntity recording;
  public ApiProject apiProject;
  public int index;
  public ApiProject remoteProject;
  public int count;
  public ApiProject localProject;
  public final ProjectRepositoryImpl repository;

  public ProjectSaveContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is set here so the re-entered fetchProject continues from label instead of
    // starting anew.
    this.label |= Integer.MIN_VALUE;
    return this.repository.fetchProject(null, this);
  }
}
