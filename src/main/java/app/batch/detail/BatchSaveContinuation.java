/*
 * Holds the suspended state of BatchDetailViewModel.saveBatchValue so that call can stop at a
 * suspension point and carry on later. The public non-final fields are slots that saveBatchValue
 * fills; apart from the constructor, only input and label are written here.
 */
package app.batch.detail;

import com.jalrezo.masterapp.enums.DeviceType;

import app.brewing.project.Device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.UUID;

public final class BatchSaveContinuation extends ContinuationImpl {
    public Object data;
    public Long index;
    public Object input;
    public int label;
    public final BatchDetailViewModel outerRepository;
    public BatchDetailViewModel repository;
    public Device2 request;
    public int value;
    public UUID projectId;
    public UUID batchId;
    public UUID deviceId;
    public String name;
    public DeviceType deviceType;
    public Continuation continuation;
    public String text;
    public Object lastValue;
    public long timestamp;

    public BatchSaveContinuation(BatchDetailViewModel repository, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of label as a resume marker and keeps the step number in the lower
        // bits. For example, label 2 becomes -2147483646. The call then re-enters saveBatchValue
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.outerRepository.saveBatchValue(null, null, this);
    }
}
