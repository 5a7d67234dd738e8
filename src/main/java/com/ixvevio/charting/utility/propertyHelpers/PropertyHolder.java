/*
 * Groups the update suspension, invalidation and service lookup that property helpers need from
 * their owner.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import core.Invalidatable;
import core.UpdateSuspendable;

import services.ServiceProvider;

public interface PropertyHolder extends UpdateSuspendable, Invalidatable, ServiceProvider {
}
