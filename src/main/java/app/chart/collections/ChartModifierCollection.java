/*
 * Holds chart modifiers and ties them to a chart's services. attachTo stores the service
 * container, joins the listener registry, subscribes two listeners on a message bus and attaches
 * every modifier; detach undoes these steps in an order that keeps host available until it is last
 * needed. Collection-change and drastic-change callbacks are passed to each modifier according to
 * an op code. The flags, host and registry are shared state that attachTo sets and detach clears,
 * so detach expects a prior attachTo.
 */
package app.chart.collections;

import app.delegate.TaggedDelegate;
import app.dispatch.SettingsMenuCallback;
import app.state.DelegatingHelper;

import androidx.core.util.Preconditions;

import collections.CollectionChangedEvent;
import collections.ObservableCollection;

import com.ixvevio.charting.modifiers.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import listeners.CollectionListener;

import messages.ChartMessage;

import notifications.ChangeListener;

import services.Attachable;
import services.ServiceContainer;

import surface.ListenerRegistry;
import surface.RefractiveIndexMeasure30;
import surface.SeriesModifier;

import app.measurement.model.AvatarViewModel;

public final class ChartModifierCollection extends ObservableCollection implements
        CollectionListener,
        ChangeListener,
        Attachable {

    /**
     * Reported by isAttached; true only between attachTo and detach.
     */
    public boolean attached;

    /**
     * Gates the touch wiring in attachModifiers and detachModifiers and the unsubscribe in detach.
     * It flips together with attached.
     */
    public boolean touchEnabled;

    public com.ixvevio.core.utility.touch.b_2 touch;

    public ListenerRegistry registry;

    public ServiceContainer host;

    /**
     * Handle returned by the bus in attachTo, kept so detach can pass the same handle back.
     */
    public AvatarViewModel renderSubscription;

    public AvatarViewModel selectionSubscription;

    /**
     * Created once in the constructor, so the same listener objects are subscribed on every
     * attach.
     */
    public final DelegatingHelper renderListener;

    public final TaggedDelegate selectionListener;

    public ChartModifierCollection() {

        // Starts with no modifiers.
        super(Collections.emptyList());

        this.attached = false;

        this.touchEnabled = false;

        addObserver(new SettingsMenuCallback(this, 29));

        this.renderListener = new DelegatingHelper(this, 9);

        this.selectionListener = new TaggedDelegate(this, 10);
    }

    /**
     * Op codes 0 to 4 select renderable series, X axes, Y axes, annotations and selected series;
     * any other value does nothing. Each element must cast to the type the op needs, or a
     * ClassCastException stops the loop partway through.
     */
    @Override
    public final void dispatchCollectionChanged(
            int op,
            CollectionChangedEvent item) {

        int index;
        int size;

        switch (op) {

            case 0:
                // The count is read once, so modifiers added by a handler during this loop are not
                // notified in this pass.
                size = size();
                index = 0;

                while (index < size) {
                    ((SeriesModifier) get(index++)).onRenderableSeriesCollectionChanged(
                            item);
                }
                break;

            case 1:
                size = size();
                index = 0;

                while (index < size) {
                    ((com.ixvevio.charting.modifiers.e_2) get(index++)).onXAxesCollectionChanged(
                            item);
                }
                break;

            case 2:
                size = size();
                index = 0;

                while (index < size) {
                    ((com.ixvevio.charting.modifiers.e_2) get(index++)).onYAxesCollectionChanged(
                            item);
                }
                break;

            case 3:
                // Unlike the other cases, this one walks the collection's iterator instead of a
                // fixed count.
                for (Object modifier : this) {
                    ((com.ixvevio.charting.modifiers.e_2) modifier).onAnnotationsCollectionChanged(
                            item);
                }
                break;

            case 4:
                size = size();
                index = 0;

                while (index < size) {
                    ((SeriesModifier) get(index++)).onSelectedSeriesCollectionChanged(
                            item);
                }
                break;
        }
    }

    @Override
    public final void attachTo(
            ServiceContainer services) {

        this.host = services;

        this.attached = true;

        this.touchEnabled = true;

        // touch and touchEnabled must be set before attachModifiers runs, because that method
        // reads both to wire each modifier's touch listener.
        this.touch = (com.ixvevio.core.utility.touch.b_2)
                services.getService(
                        com.ixvevio.core.utility.touch.b_2.class);

        attachModifiers(
                this);

        this.registry = (ListenerRegistry)
                services.getService(
                        ListenerRegistry.class);

        // Detach later removes this entry from the registry's listeners while holding the
        // registry's lock.
        this.registry.addListener(
                this);

        com.ixvevio.core.utility.messaging.b_2 bus = (com.ixvevio.core.utility.messaging.b_2)
                services.getService(
                        com.ixvevio.core.utility.messaging.b_2.class);

        // Both handles are needed by detach to end the subscriptions.
        this.renderSubscription =
                bus.a(
                        this.renderListener,
                        com.ixvevio.charting.visuals.rendering.h_2.class);

        this.selectionSubscription =
                bus.a(
                        this.selectionListener,
                        ChartMessage.class);
    }

    /**
     * Uses the same op codes as dispatchCollectionChanged but has no selected-series case, so op
     * 4, like any other value, does nothing.
     */
    @Override
    public final void notifyDrasticChange(
            int op) {

        int index;
        int size;

        switch (op) {

            case 0:
                size = size();
                index = 0;

                while (index < size) {
                    ((SeriesModifier) get(index++))
                            .onRenderableSeriesDrasticallyChanged();
                }
                break;

            case 1:
                size = size();
                index = 0;

                while (index < size) {
                    ((com.ixvevio.charting.modifiers.e_2) get(index++))
                            .onXAxesDrasticallyChanged();
                }
                break;

            case 2:
                size = size();
                index = 0;

                while (index < size) {
                    ((com.ixvevio.charting.modifiers.e_2) get(index++))
                            .onYAxesDrasticallyChanged();
                }
                break;

            case 3:
                for (Object modifier : this) {
                    ((com.ixvevio.charting.modifiers.e_2) modifier).onAnnotationsDrasticallyChanged();
                }
                break;
        }
    }

    @Override
    public final void detach() {

        // Unsubscribing looks the bus up through host, so it must run before host is cleared.
        if (this.touchEnabled) {

            com.ixvevio.core.utility.messaging.b_2 bus = (com.ixvevio.core.utility.messaging.b_2)
                    this.host.getService(
                            com.ixvevio.core.utility.messaging.b_2.class);

            bus.c(
                    this.renderSubscription);

            bus.c(
                    this.selectionSubscription);
        }

        ListenerRegistry managerRef =
                this.registry;

        // Holds the registry's monitor while removing this object from its listeners.
        synchronized (managerRef) {
            managerRef.listeners.remove(
                    this);
        }

        this.registry = null;

        // Modifiers are detached while host and touchEnabled are still set, because
        // detachModifiers looks up the touch service through host.
        detachModifiers(
                this);

        this.touch = null;

        this.host = null;

        this.attached = false;

        this.touchEnabled = false;
    }

    @Override
    public final ServiceContainer getServices() {
        return this.host;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    /**
     * Attaches each modifier to host. When touch is enabled, it also adds a new touch listener for
     * the modifier to the source's touchListeners under that list's lock, puts the listener into
     * handler.b keyed by the modifier, and appends the modifier to the list kept in handler.a for
     * this source. The service is looked up again for every modifier.
     */
    public final void attachModifiers(
            ArrayList modifiers) {

        for (f_2 modifier : (ArrayList<f_2>) modifiers) {

            modifier.attachTo(this.host);

            if (this.touchEnabled) {

                com.ixvevio.core.utility.touch.a_2 manager = (com.ixvevio.core.utility.touch.a_2)
                        this.host.getService(
                                com.ixvevio.core.utility.touch.a_2.class);

                com.ixvevio.core.utility.touch.b_2 source =
                        this.touch;

                com.ixvevio.core.utility.touch.h_2 handler =
                        (com.ixvevio.core.utility.touch.h_2) manager;

                // Throws NullPointerException with this message when attachTo stored no touch
                // source.
                Preconditions.checkNotNull(source, "source is null");

                // This call on the handler happens before the new listener is created and stored.
                handler.a(modifier);

                com.ixvevio.core.utility.touch.g_2 listener =
                        new com.ixvevio.core.utility.touch.g_2(source, modifier);

                RefractiveIndexMeasure30 dispatcher =
                        (RefractiveIndexMeasure30) source;

                synchronized (dispatcher.touchListeners) {
                    dispatcher.touchListeners.add(listener);
                }

                handler.b.put(modifier, listener);

                List group =
                        (List) handler.a.get(source);

                // The first modifier for a source creates its LinkedList, and later modifiers
                // append to it.
                if (group == null) {

                    group = new LinkedList();

                    handler.a.put(source, group);
                }

                group.add(modifier);
            }
        }
    }

    /**
     * When touch is enabled, each modifier is passed to the handler before its own detach is
     * called.
     */
    public final void detachModifiers(
            ArrayList modifiers) {

        for (f_2 modifier : (ArrayList<f_2>) modifiers) {

            if (this.touchEnabled) {

                ((com.ixvevio.core.utility.touch.h_2)
                        (com.ixvevio.core.utility.touch.a_2) this.host.getService(
                                com.ixvevio.core.utility.touch.a_2.class))
                        .a(modifier);
            }

            modifier.detach();
        }
    }
}
