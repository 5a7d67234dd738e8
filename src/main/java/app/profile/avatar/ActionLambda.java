package app.profile.avatar;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 acts on the picked image. Every other kind, not just 1, hides the error alert.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ScreenViewModel viewModel;

    public ActionLambda(ScreenViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (kind) {
            case 0:
                ScreenViewModel model = viewModel;
                Uri uri = model.getState().getValue().getAvatarUri();
                // With no URI in the current state, only ScreenEffect.Finish is sent and no
                // resolver is started.
                if (uri == null) {
                    model.sendEffect(ScreenEffect.Finish.INSTANCE);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarUriResolver(model, uri, null));
                }

                unit = Unit.INSTANCE;
                return unit;
            default:
                ScreenViewModel screenModel = viewModel;
                screenModel.sendEvent(new ScreenEvent.UpdateShowErrorAlert(false));

                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
