package app.rename;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.ComposeJvm;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The rename title's animated content (promotion/StateLambda): the title it is handed. Written in its plainest form
 * from its caller; the state it was built with is kept, as the caller hands it.
 */
public class RenameContent implements Function4 {
    public final MutableState state;

    public RenameContent(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object title, Object composer, Object changed) {
        ComposeJvm.Text(String.valueOf(title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
