package app.cache;

import d.l.b.q;

/**
 * Lazily created, process-wide holder for a single JSON converter.
 */
public class JsonHelper {
    private q gson;
    private static JsonHelper instance = null;

    private JsonHelper() {
        this.gson = new q();
    }

    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Both conversions delegate to the shared converter created in the constructor.
     */
    public <V> V fromJson(String str, Class<V> cls) {
        return this.gson.a(str, cls);
    }

    public <T> String toJson(T entity) {
        return this.gson.a(entity);
    }

}
