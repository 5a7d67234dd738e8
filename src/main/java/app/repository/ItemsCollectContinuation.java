/*
 * Suspension frame for ProjectRepositoryImpl.insertInstrumentAssociations. The list, three
 * iterables and an iterator survive across suspended inserts, and invokeSuspend resumes the method
 * with this frame.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ItemsCollectContinuation
    extends ContinuationImpl {

  public Iterator iterator;
  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public List list;
  public Continuation continuation;
  public Iterable items;
  public int label;
  public Iterable otherItems;
  public Iterable moreItems;
  public final ProjectRepositoryImpl repository;

  public ItemsCollectContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit on label lets the re-entered method tell a resumption from a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.repository.insertInstrumentAssociations(null, this);
  }
}
