/*
 * Runs as a coroutine body that asks the repository to disconnect the connection it was built
 * with. invoke builds a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend at once. invokeSuspend never suspends: it rethrows a failed resume value, then
 * calls disconnectDevice synchronously.
 */
package app.ble;

import app.device.DeviceConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceConnection connection;
    public final BluetoothRepository repository;

    public ConnectSuspendLambda(DeviceConnection deviceConnection, BluetoothRepository bluetoothRepository, Continuation continuation) {
        // 2 is the arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.connection = deviceConnection;
        this.repository = bluetoothRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectSuspendLambda(this.connection, this.repository, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a CoroutineScope or the
        // second is not a Continuation.
        ConnectSuspendLambda connectSuspendLambda = (ConnectSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded; invoke always returns Unit.
        connectSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, before disconnectDevice, so the device is left
        // connected.
        ResultKt.throwOnFailure(obj);
        this.repository.disconnectDevice(this.connection);
        return Unit.INSTANCE;
    }
}
