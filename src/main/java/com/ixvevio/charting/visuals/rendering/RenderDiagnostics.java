/*
 * Collects warnings, errors and the axes whose data ranges changed during rendering, and acts on
 * them when disposed. Callers add messages and axes as rendering proceeds. dispose first marks
 * each registered axis's range calculator dirty, then logs the collected errors as one
 * newline-joined block. The copy-on-write collections let adds run while another thread iterates.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.Log;

import axes.AxisBase;
import axes.AxisCore;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.DisposableBase;

import util.Checks;

public abstract class RenderDiagnostics extends DisposableBase {
    private final StringBuilder stringBuilder = new StringBuilder();

    private final List<String> warnings = new CopyOnWriteArrayList<>();
    private final List<String> errors = new CopyOnWriteArrayList<>();

    /**
     * A set, so an axis registered several times is marked dirty only once.
     */
    private final Set<AxisCore> axesToNotify = new CopyOnWriteArraySet<>();

    private String aggregateMessagesIntoString(List<String> messages) {
        // Reuses one builder; e.g. messages "a" and "b" yield "a\nb\n".
        stringBuilder.setLength(0);

        int i = 0, size = messages.size();
        while (i < size) {
            stringBuilder.append(messages.get(i)).append("\n");
            i++;
        }

        return stringBuilder.toString();
    }

    private void notifyTargets() {
        for (AxisCore axis : axesToNotify)
            ((AxisBase) axis).rangeCalculator.onDataRangeChanged();
    }

    private void printLogMessages() {
        aggregateMessagesIntoString(warnings);
        String errorsText = aggregateMessagesIntoString(errors);

        // Logs only when at least one error was added.
        if (!Checks.isEmptyString(errorsText)) {
            Log.e("IxveVio Rendering Errors", errorsText);
        }
    }

    public void addError(String message) {
        errors.add(message);
    }

    public void addWarning(String message) {
        warnings.add(message);
    }

    @Override
    public void dispose() {
        notifyTargets();
        printLogMessages();
    }

    public final List<String> getErrors() {
        return errors;
    }

    public final List<String> getWarnings() {
        return warnings;
    }

    public final void notifyDataRangeChanged(AxisCore axis) {
        // Null axes are ignored.
        if (axis != null)
            axesToNotify.add(axis);
    }
}
