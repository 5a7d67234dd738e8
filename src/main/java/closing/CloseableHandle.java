package closing;

/**
 * A handle that `app.di.CloseThenCallback` closes before it hands on its result (written from that caller: the one
 * member it calls).
 */
public interface CloseableHandle {
    void close();
}
