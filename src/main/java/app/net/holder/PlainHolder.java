/*
 * An empty public class with no fields or methods declared.
 */
package app.net.holder;

public class PlainHolder {
}
