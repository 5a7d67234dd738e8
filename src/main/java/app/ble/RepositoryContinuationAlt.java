/*
 * Holds the suspended state of the repository's checkFirmwareUpdate. It keeps the resume value, a
 * label word, and slots for a repository, a connection and an int.
 */
package app.ble;

import app.device.DeviceConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationAlt extends ContinuationImpl {
    public BluetoothRepository cachedRepository;
    public DeviceConnection cachedConnection;
    public int savedValue;
    public Object result;
    public int suspendState;
    public final BluetoothRepository repository;

    public RepositoryContinuationAlt(BluetoothRepository bluetoothRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bluetoothRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so checkFirmwareUpdate can reuse this object rather
        // than allocate a new continuation.
        this.suspendState |= Integer.MIN_VALUE;
        // The argument is null; the state needed to resume travels in this continuation.
        return this.repository.checkFirmwareUpdate(null, this);
    }
}
