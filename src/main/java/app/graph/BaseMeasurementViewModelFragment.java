/*
 * Abstract base type whose only role is to make its subclasses ViewEvent implementations.
 */
package app.graph;

import app.viewmodel2.ViewEvent;

public abstract class BaseMeasurementViewModelFragment implements ViewEvent {
}
