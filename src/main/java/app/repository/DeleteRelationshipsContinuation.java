/*
 * Suspension frame for ProjectRepositoryImpl.deleteRelationships. Its fields keep the list, an
 * iterator over its items, a count and the last value across suspensions, and invokeSuspend
 * re-enters that method with this frame once a step completes.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DeleteRelationshipsContinuation
    extends ContinuationImpl {

  public int count;
  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public List list;
  public Continuation continuation;
  public Iterable items;
  public int label;
  public Iterator iterator;
  public Object value;
  public final ProjectRepositoryImpl repository;

  public DeleteRelationshipsContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      Continuation continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags this frame as resumed, so the re-entered method reuses it instead of
    // starting a new frame.
    this.label |= Integer.MIN_VALUE;
    return this.repository.deleteRelationships((List) null, (Continuation) this);
  }
}
