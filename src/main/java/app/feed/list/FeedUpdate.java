/*
 * Base class for feed list state updates sent as ViewEvent to the view model.
 */
package app.feed.list;

import app.viewmodel2.ViewEvent;

public abstract class FeedUpdate implements ViewEvent {
}
