/*
 * Suspension frame for ProjectRepositoryImpl.removeInstrumentAssociation. It keeps the UUID, a
 * timestamp, the items being iterated with their iterator and index, a list and one intermediate
 * value; invokeSuspend resumes the method with this frame.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TimestampSyncContinuation
    extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public UUID uuid;
  public Continuation continuation;
  public Iterable items;
  public Object first;
  public long timestamp;
  public int label;
  public Iterator iterator;
  public List list;
  public int index;
  public final ProjectRepositoryImpl repository;

  public TimestampSyncContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Passes null and 0L; the resumed call continues from label and the saved fields.
    return this.repository.removeInstrumentAssociation(null,
        0L, this);
  }
}
