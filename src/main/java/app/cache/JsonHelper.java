/*
 * Holds one shared Gson instance behind a lazily created singleton, so callers convert between
 * JSON strings and objects without building their own Gson.
 */
package app.cache;

import com.google.gson.Gson;

public class JsonHelper {
    private Gson gson;
    private static volatile JsonHelper instance = null;

    private JsonHelper() {
        this.gson = new Gson();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock lets only one thread create it.
     */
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

    public <V> V fromJson(String str, Class<V> cls) {
        return this.gson.fromJson(str, cls);
    }

    public <T> String toJson(T entity) {
        return this.gson.toJson(entity);
    }

}
