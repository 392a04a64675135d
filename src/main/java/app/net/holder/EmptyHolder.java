/*
 * An empty public class that declares no fields or methods.
 */
package app.net.holder;

public class EmptyHolder {
}
