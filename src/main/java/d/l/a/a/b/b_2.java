/*
 * Wraps any object as a binder stub and gets it back, either directly or by reading the single
 * private field of a remote binder through reflection.
 */
package d.l.a.a.b;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class b_2<T> extends a_2.a_3 {

    /**
     * The wrapped object, returned as-is when the wrapper is local.
     */
    private final T a;

    private b_2(T obj) {
        this.a = obj;
    }

    public static <T> a_2 a(T obj) {
        return new b_2<>(obj);
    }

    /**
     * A local b_2 returns its field directly; any other wrapper goes through its binder's class by
     * reflection.
     */
    public static <T> T a(a_2 objectWrapper) {
        if (objectWrapper instanceof b_2) {
            return (T) ((b_2) objectWrapper).a;
        }
        IBinder asBinder = objectWrapper.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int count = 0;
        // The remote binder must hold exactly one non-synthetic field.
        for (Field declaredField : declaredFields) {
            if (!declaredField.isSynthetic()) {
                count++;
                field = declaredField;
            }
        }
        if (count != 1) {
            // The message reports every declared field, synthetic ones included, not the
            // non-synthetic count.
            int length2 = declaredFields.length;
            throw new IllegalArgumentException(new StringBuilder(64).append("Unexpected number of IObjectWrapper declared fields: ").append(length2).toString());
        } else if (field.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        } else {
            field.setAccessible(true);
            try {
                return (T) field.get(asBinder);
            } catch (NullPointerException e2) {
                throw new IllegalArgumentException("Binder object is null.", e2);
            } catch (IllegalAccessException e3) {
                throw new IllegalArgumentException("Could not access the field in remoteBinder.", e3);
            }
        }
    }

}
