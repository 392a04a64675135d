/*
 * Callback taking a success flag and three typed values; callers here pass null for the values
 * they do not use.
 */
package com.zaltero.sdk.rms;

interface TriConsumer<T1,T2,T3> {

  void onResult(boolean success, T1 t1, T2 t2, T3 t3);

}
