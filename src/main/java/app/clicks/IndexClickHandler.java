package app.clicks;

/**
 * Told by ClickIndexListener which item was clicked (the bindings of item lists implement it).
 */
public interface IndexClickHandler {
    void onIndexClick(int index);
}
