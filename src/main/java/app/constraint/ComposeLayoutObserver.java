/*
 * Ties a snapshot state observer, built for a layout measurer, to the remember lifecycle of a
 * composition. When remembered, it registers the observer's apply callback with the snapshot
 * system and keeps the returned handle on the observer. When forgotten, it disposes that handle if
 * one exists and clears the observer. Abandonment does nothing.
 */
package app.constraint;

import snapshots.SnapshotBase;
import snapshots.SnapshotObservers;
import snapshots.StateChangeObserver;

import android.os.Handler;

import androidx.compose.runtime.RememberObserver;

import app.dispatch.SettingsMenuCallback;

import java.util.ArrayList;

public final class ComposeLayoutObserver implements RememberObserver {
    public boolean attached;
    public Handler handler;
    public final LayoutMeasurer layoutState;
    public final StateChangeObserver measureHolder;
    public final ObserverCallback measureCallback = new ObserverCallback(this, 1);
    public final ArrayList pendingRefs = new ArrayList();

    public ComposeLayoutObserver(LayoutMeasurer layoutMeasurer) {
        this.layoutState = layoutMeasurer;
        // The state observer's callback is an ObserverCallback of kind 0 bound to this instance,
        // while measureCallback is built with kind 1.
        this.measureHolder = new StateChangeObserver(new ObserverCallback(this, 0));
        this.attached = true;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        StateChangeObserver observer = this.measureHolder;
        SettingsMenuCallback handle = observer.applyHandle;
        // The handle is null when onRemembered never ran, so forgetting still clears the observer
        // without disposing anything.
        if (handle != null) {
            handle.dispose();
        }
        observer.clear();
    }

    @Override
    public final void onRemembered() {
        StateChangeObserver observer = this.measureHolder;
        observer.getClass();
        SnapshotBase.Companion.getClass();
        // The returned handle is kept on the observer so that onForgotten can dispose the same
        // registration.
        observer.applyHandle = SnapshotObservers.registerApplyObserver(observer.applyObserver);
    }
}
