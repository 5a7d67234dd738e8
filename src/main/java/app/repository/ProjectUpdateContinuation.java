/*
 * Suspension frame for ProjectRepositoryImpl.mapApiProject. It keeps the API project, the entity
 * and three intermediate values between suspended steps, and invokeSuspend resumes mapApiProject
 * with this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.ApiProject;

import app.brewing.project.ZenmeVanEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProjectUpdateContinuation extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public ApiProject apiProject;
  public ZenmeVanEntity entity;
  public Continuation continuation;
  public Object first;
  /**
   * Resumption step of mapApiProject; invokeSuspend adds the sign bit so the re-entered method
   * recognizes this frame.
   */
  public int label;
  public Object second;
  public Object third;
  public final ProjectRepositoryImpl repository;

  public ProjectUpdateContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.mapApiProject(null, null, this);
  }
}
