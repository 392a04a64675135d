/*
 * An empty public class; it declares no members.
 */
package app.net.holder;

public class SimpleHolder {
}
