/*
 * Restart lambda shared by three composables and chosen by kind: 0 reruns
 * InstrumentAssociation.instrumentContent, 1 reruns InstrumentEditor.render, and any other kind
 * reruns SelectionList.show. argument and payload are stored as Object and cast back per kind, so
 * each kind needs the matching constructor.
 */
package app.ui.screens;

import app.brewing.ApiConfig;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.selection.SelectionList;

import editor.InstrumentEditor;

import java.util.List;

import kotlin.Unit;

import app.settings.MeasurementType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambdaWrapper implements Function2 {
    /**
     * Holds an Integer for kinds 0 and 1, and a Modifier for the other kind.
     */
    public final Object argument;
    public final ApiConfig apiConfig;
    public final Function1 callback;
    public final int changed;
    public final int index;
    /**
     * Holds a MeasurementType for kinds 0 and 1, and a List of items for the other kind.
     */
    public final Object payload;
    public final int kind;

    /**
     * Stores an Integer argument and a MeasurementType payload, so it fits kinds 0 and 1.
     */
    public ScreenLambdaWrapper(int index, Integer argument, MeasurementType measurementType, ApiConfig apiConfig, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.index = index;
        this.argument = argument;
        this.payload = measurementType;
        this.apiConfig = apiConfig;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2, so invoke takes the default branch and calls SelectionList.show.
     */
    public ScreenLambdaWrapper(Modifier modifier, int i, List items, ApiConfig apiConfig, Function1 callback, int changed) {
        this.kind = 2;
        this.argument = modifier;
        this.index = i;
        this.payload = items;
        this.apiConfig = apiConfig;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Composer composer;
        int flags;
        switch (kind) {
            case 0:
                composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // In every branch the captured changed flags get bit 1 forced on and go through
                // updateChangedFlags; the caller's flags only have to unbox.
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InstrumentAssociation.instrumentContent(index, (Integer) this.argument, (MeasurementType) payload, this.apiConfig, this.callback, composer, flags);
                return Unit.INSTANCE;

            case 1:
                composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InstrumentEditor.render(index, (Integer) this.argument, (MeasurementType) payload, this.apiConfig, this.callback, composer, flags);
                return Unit.INSTANCE;

            default:
                composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SelectionList.show((Modifier) this.argument, index, (List) payload, apiConfig, callback, composer, flags);
                return Unit.INSTANCE;
        }

    }

}
