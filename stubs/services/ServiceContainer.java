// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package services;

import java.util.HashMap;
import java.util.Map;

/** Services of one chart surface, looked up by type. */
public class ServiceContainer {
    private final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
