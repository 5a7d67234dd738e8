package requests;

/** What an `app.ui.callbacks.ResultProvider` is given (written from that interface, which calls no member). */
public interface ProviderRequest {
}
