/*
 * Suspension frame for ProjectRepositoryImpl.syncAbvRecordings. It keeps the list and items being
 * walked, an iterator, the index and count, and the current ApiZenmeVan recording between
 * suspended steps; invokeSuspend resumes syncAbvRecordings with this frame.
 */
package app.repository;

import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ZenmeVanSyncContinuation
    extends ContinuationImpl {

  public int count;
  public int index;
  public ProjectRepositoryImpl repositoryRef;
  public Continuation continuation;
  public List list;
  public Iterator iterator;
  public Object result;
  public ApiZenmeVan recording;
  public Object value;
  /**
   * The step reached in syncAbvRecordings; invokeSuspend ORs in the sign bit before re-entry.
   */
  public int label;
  public Iterable items;
  public final ProjectRepositoryImpl repository;

  public ZenmeVanSyncContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.syncAbvRecordings(null, this);
  }
}
