package app.profile.avatar;

import Qc.G_2;

import android.net.Uri;

import androidx.lifecycle.w0_2;

import lb.A_2;

/**
 * Kind 0 acts on the picked image. Every other kind, not just 1, sends DeleteAvatar with false.
 */
public final class ActionLambda implements yb.a_2 {
    public final int kind;
    public final ScreenViewModel viewModel;

    public ActionLambda(ScreenViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        A_2 unit;
        switch (kind) {
            case 0:
                ScreenViewModel model = viewModel;
                Uri uri = ((ImagePickerState) model.getState().getValue()).uri;
                // With no URI in the current state, only ScreenEffect.INSTANCE is sent and no
                // resolver is started.
                if (uri == null) {
                    model.sendEffect(ScreenEffect.INSTANCE);
                } else {
                    G_2.z(w0_2.k(model), null, null, new AvatarUriResolver(model, uri, null), 3);
                }

                unit = A_2.a;
                return unit;
            default:
                ScreenViewModel screenModel = viewModel;
                screenModel.sendEvent(new ScreenEvent.DeleteAvatar(false));

                unit = A_2.a;
                return unit;
        }
    }
}
