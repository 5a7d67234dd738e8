// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.renderableSeries;

import java.util.ArrayList;
import java.util.List;

import services.ServiceContainer;

/** Base of a series: attachment, selection and redraw requests. */
public abstract class l_2 implements d_2, core.Invalidatable {
    public final List<Runnable> isVisibleListeners = new ArrayList<>();
    private final List<SeriesSelectionChangeListener> selectionListeners = new ArrayList<>();
    protected ServiceContainer services;
    private boolean isSelected;
    private boolean isVisible = true;

    @Override
    public void attachTo(ServiceContainer services) {
        this.services = services;
    }

    @Override
    public void detach() {
        this.services = null;
    }

    public boolean isAttached() {
        return services != null;
    }

    @Override
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        if (isSelected == selected) return;
        isSelected = selected;
        for (SeriesSelectionChangeListener l : new ArrayList<>(selectionListeners)) l.onSelectionChanged(this, selected);
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean visible) {
        if (isVisible == visible) return;
        isVisible = visible;
        notifyListeners(isVisibleListeners);
        invalidateElement();
    }

    @Override
    public void addIsSelectedChangeListener(SeriesSelectionChangeListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public void removeIsSelectedChangeListener(SeriesSelectionChangeListener listener) {
        selectionListeners.remove(listener);
    }

    /** Tells the given listeners (Runnables) that a property of the series changed. */
    public void notifyListeners(List<?> listeners) {
        for (Object l : new ArrayList<>(listeners)) ((Runnable) l).run();
    }

    /** Asks the surface the series is attached to for a redraw. */
    @Override
    public void invalidateElement() {
        if (services == null) return;
        core.Invalidatable surface = services.getService(core.Invalidatable.class);
        if (surface != null) surface.invalidateElement();
    }
}
