/*
 * An empty public class; it declares no fields or methods.
 */
package app.net.holder;

public class BasicHolder {
}
