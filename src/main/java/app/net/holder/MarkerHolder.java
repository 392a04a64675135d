/*
 * An empty public class; nothing is declared inside it.
 */
package app.net.holder;

public class MarkerHolder {
}
