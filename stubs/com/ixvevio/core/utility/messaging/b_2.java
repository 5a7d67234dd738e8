// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.messaging;

import events.EventCallback;

import java.util.ArrayList;
import java.util.List;

import tokens.AvatarViewModel;

/** Event aggregator: a subscribes a listener to a type of message, c cancels, publish delivers. */
public class b_2 {
    private final List<AvatarViewModel> subscriptions = new ArrayList<>();

    public synchronized AvatarViewModel a(EventCallback listener, Class<?> messageType) {
        AvatarViewModel token = new AvatarViewModel(listener, messageType);
        subscriptions.add(token);
        return token;
    }

    public synchronized void c(AvatarViewModel token) {
        subscriptions.remove(token);
    }

    public void publish(Object message) {
        List<AvatarViewModel> current;
        synchronized (this) {
            current = new ArrayList<>(subscriptions);
        }
        for (AvatarViewModel token : current) {
            if (token.messageType.isInstance(message)) ((EventCallback) token.listener).onEvent(message);
        }
    }
}
