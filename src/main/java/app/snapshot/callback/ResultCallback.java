package app.snapshot.callback;

/**
 * 泛型用于指示参数类型。
 */
public interface ResultCallback<T> {
    /**
     * @param listener 要设置的监听器。
     */
    void setListener(T listener);
}
