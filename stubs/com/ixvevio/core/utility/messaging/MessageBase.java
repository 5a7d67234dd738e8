// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.messaging;

public class MessageBase {
    public final Object sender;

    public MessageBase(Object sender) {
        this.sender = sender;
    }
}
