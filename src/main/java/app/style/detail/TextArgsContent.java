/*
 * Draws one of three two-string text rows, chosen by kind. Kinds 0 and 1 call DetailRow or
 * LabelRow with the saved flags, which get their lowest bit set and go through updateChangedFlags.
 * Any other kind passes both the saved and the incoming flag values to recordingRow.
 */
package app.style.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.texts.TextRows;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingComposablesKt;

public final class TextArgsContent implements Function2 {
    public final int kind;

    public final String $title;
    public final String $desc;
    public final int $$changed;

    /**
     * The first String is stored as $title and the last parameter, named title, as $desc; callers
     * must pass them in that order.
     */
    public TextArgsContent(String str, int i, int switchVar, String title) {
        kind = switchVar;

        $title = str;
        $desc = title;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = kind;
        Composer myComposer = (Composer) composer;
        int $$changed = ((Integer) changed).intValue();
        // Only kinds 0 and 1 return from inside the switch; every other value falls through to the
        // recordingRow call.
        switch (i) {
            case 0:
                int parameterString = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StyleComposables.DetailRow($title, $desc, myComposer, parameterString);
                return Unit.INSTANCE;
            case 1:
                int id = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TextRows.LabelRow($title, $desc, myComposer, id);
                return Unit.INSTANCE;
        }

        // This path skips updateChangedFlags, passing the raw saved $$changed together with the
        // incoming value, and returns whatever recordingRow returns instead of Unit.
        return RecordingComposablesKt.recordingRow($title, $desc, this.$$changed, myComposer, $$changed);

    }
}
