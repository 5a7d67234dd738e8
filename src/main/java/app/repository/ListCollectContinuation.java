/*
 * Suspension frame for ProjectRepositoryImpl.recoverProjects. The method walks collections with an
 * iterator and index counters while building result lists, and these fields keep that progress
 * while it is suspended; invokeSuspend resumes recoverProjects with this frame.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ListCollectContinuation
    extends ContinuationImpl {

  public Collection collection;
  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public Continuation continuation;
  public Iterable items;
  public Object first;
  public Object value;
  public Iterator iterator;
  public Collection otherCollection;
  public int label;
  public List results;
  public Object second;
  public List list;
  public List otherList;
  public Iterable otherItems;
  public int index;
  public int count;
  public int total;
  /**
   * Fixed at construction, so every resumption calls back into this same repository instance.
   */
  public final ProjectRepositoryImpl repository;

  public ListCollectContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      Continuation continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The call's result is passed up unchanged.
    return this.repository.recoverProjects(null, this);
  }
}
