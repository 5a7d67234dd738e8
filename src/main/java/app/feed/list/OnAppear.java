/*
 * Singleton event with no data, sent as a feed effect.
 */
package app.feed.list;

public final class OnAppear extends FeedEvent {
    public static final OnAppear INSTANCE = new OnAppear();

    @Override
    public final boolean equals(Object other) {
        // Any OnAppear instance equals another, and the fixed hash code agrees with that.
        if (this != other) {
            return other instanceof OnAppear;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1156712681;
    }

    @Override
    public final String toString() {
        return "OnAppear";
    }
}
