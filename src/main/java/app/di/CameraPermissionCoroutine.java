/*
 * A coroutine body that asks for the camera permission when the stored permission state holds
 * false. It reads the state and, only in that case, launches the activity-result launcher with the
 * CAMERA permission string. It never suspends, so invoke runs it to completion in one call and
 * returns Unit.
 */
package app.di;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.activity.result.ActivityResultLauncher;

public final class CameraPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher callback;
    public final MutableState permissionState;

    public CameraPermissionCoroutine(ActivityResultLauncher launcher, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.callback = launcher;
        this.permissionState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each create copies both captured values into a new instance bound to the given
        // continuation, so every launch gets its own coroutine object.
        return new CameraPermissionCoroutine(this.callback, this.permissionState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used by the body; only the continuation matters for
        // create.
        CameraPermissionCoroutine cameraPermissionCoroutine = (CameraPermissionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cameraPermissionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed back in is rethrown here before the permission check.
        ResultKt.throwOnFailure(obj);
        // The state must hold a Boolean, and a null value would throw on unboxing. When it holds
        // true, the body does nothing and just returns Unit.
        if (!((Boolean) this.permissionState.getValue())) {
            this.callback.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
