/*
 * Attaches and detaches collection items by forwarding to the items themselves. The Object
 * overloads cast to Attachable, so an item that is not Attachable throws ClassCastException.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import core.Attachable;

import services.ServiceContainer;

public class AttachablePropertyHelper extends CollectionPropertyHelper {
    public AttachablePropertyHelper(PropertyHolder propertyHolder, int propertyId) {
        super(propertyHolder, propertyId);
    }

    @Override
    public void attachTo(final Object item, final ServiceContainer services) {
        attachTo((Attachable) item, services);
    }

    @Override
    public void detach(final Object item) {
        detach((Attachable) item);
    }

    /**
     * Subclasses override these typed overloads to change what attaching an item means.
     */
    public void attachTo(final Attachable attachable, final ServiceContainer services) {
        attachable.attachTo(services);
    }

    public void detach(final Attachable attachable) {
        attachable.detach();
    }
}
