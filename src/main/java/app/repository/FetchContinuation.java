/*
 * Suspension frame for ProjectRepositoryImpl.softDeleteProjects. It holds the list, its items and
 * an iterator so the loop over projects can continue after a suspension, and invokeSuspend
 * re-enters softDeleteProjects with this frame.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation
    extends ContinuationImpl {

  public Iterator iterator;
  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public List list;
  public Continuation continuation;
  public Iterable items;
  public int label;
  public final ProjectRepositoryImpl repository;

  public FetchContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      Continuation continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Whatever softDeleteProjects returns, the suspended marker included, goes straight back to
    // the caller.
    return this.repository.softDeleteProjects(null, this);
  }
}
