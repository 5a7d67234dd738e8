// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package tokens;

/** Subscription of a listener to one type of message. */
public final class AvatarViewModel {
    public final Object listener;
    public final Class<?> messageType;

    public AvatarViewModel(Object listener, Class<?> messageType) {
        this.listener = listener;
        this.messageType = messageType;
    }
}
