package results;

/** What an `app.ui.callbacks.ResultProvider` returns (written from that interface, which calls no member). */
public interface ProviderResult {
}
