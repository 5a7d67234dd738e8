/*
 * Suspension frame for ProjectRepositoryImpl.closeInstrumentAssociations. It keeps the association
 * info, a timestamp, a UUID, two iterators over the collections being walked, and index, count and
 * total counters, so the loop can continue after each suspension; invokeSuspend resumes the method
 * with this frame.
 */
package app.repository;

import app.brewing.project.InstrumentAssociation;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TimedSyncContinuation extends ContinuationImpl {

  public Object result;
  public ProjectRepositoryImpl repositoryRef;
  public InstrumentAssociation entryInfo;
  public Continuation continuation;
  public Object first;
  public long timestamp;
  public int label;
  public Object second;
  public Iterator otherIterator;
  public UUID uuid;
  public Iterator iterator;
  public Iterable items;
  public int count;
  public List list;
  public int total;
  public Iterable entries;
  public int index;
  public final ProjectRepositoryImpl repository;

  public TimedSyncContinuation(ProjectRepositoryImpl projectRepositoryImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.repository = projectRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The association and timestamp arguments are null and 0L here; the resumed state lives in
    // this frame's fields.
    return this.repository.closeInstrumentAssociations(null, 0L, this);
  }
}
