/*
 * A binder interface with a local stub (a_3) and a remote proxy (a_4), both registered under the
 * same object-wrapper descriptor.
 */
package d.l.a.a.b;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for a wrapped object, with its local stub and remote proxy.
 */
public interface a_2 extends IInterface {

    class a_3 extends com.google.android.gms.internal.common.zzb implements a_2 {

        public a_3() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder; returns the local object directly when it implements a_2
         * in this process, and wraps it in a proxy otherwise.
         */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return (iInterface instanceof a_2) ? (a_2) iInterface : new a_4(binder);
        }

        /**
         * Used only when queryLocalInterface finds no local a_2.
         */
        public static final class a_4 extends com.google.android.gms.internal.common.zza implements a_2 {
            a_4(IBinder binder) {
                super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

    }

}
