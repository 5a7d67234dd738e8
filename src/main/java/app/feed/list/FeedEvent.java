/*
 * Base class for one-shot feed list effects, tagged as ViewEffect.
 */
package app.feed.list;

import app.viewmodel2.ViewEffect;

public abstract class FeedEvent implements ViewEffect {
}
