/* Stand-in for the live-wallpaper SDK's service registry: hands out the stand-in services, never null. */
package wallpaper;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceRegistry() {
        services.put(LiveWallpaper.class, new LiveWallpaper());
        services.put(WallpaperPickerService.class, new WallpaperPickerService());
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public Object getService(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("no stand-in service for " + type.getName());
        }
        return service;
    }
}
