/*
 * Suspension frame for ProjectRepositoryImpl.updateFinalGravity. It keeps the project UUID, the
 * enabled flag, the project data and recording, and two intermediate values between suspended
 * steps; invokeSuspend resumes updateFinalGravity with this frame.
 */
package app.repository;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.ProjectData;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SettingsUpdateContinuation extends ContinuationImpl {

  public Object result;
  public UUID uuid;
  public boolean enabled;
  public Object first;
  public int index;
  public ProjectRepositoryImpl repositoryRef;
  public ProjectData projectData;
  public ZenmeVanEntity recording;
  public Object second;
  public int label;
  public Continuation continuation;
  public final ProjectRepositoryImpl repository;

  public SettingsUpdateContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The three inputs are passed as null, null and false; on resumption the method reads its
    // state from this frame.
    return this.repository.updateFinalGravity(null, null,
        false, this);
  }
}
