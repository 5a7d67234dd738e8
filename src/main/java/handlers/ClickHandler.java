package handlers;

/** The item handler that `app.ui.binding.TextItemBinding` holds (written from that binding, which calls no member). */
public interface ClickHandler {
}
