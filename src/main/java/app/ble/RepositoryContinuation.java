/*
 * Holds the suspended state of the repository's checkBlacklistedDevice. It keeps the resume value,
 * a label word and two cached references for that function's resumption.
 */
package app.ble;

import app.device.DeviceConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public BluetoothRepository cachedRepository;
    public DeviceConnection cachedConnection;
    public Object result;
    public int suspendState;
    public final BluetoothRepository repository;

    public RepositoryContinuation(BluetoothRepository bluetoothRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bluetoothRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, which is Kotlin's way of
        // letting the suspend function reuse this object instead of wrapping it again.
        this.suspendState |= Integer.MIN_VALUE;
        // Both arguments are null; only this continuation carries state into the call.
        return this.repository.checkBlacklistedDevice(null, null, this);
    }
}
