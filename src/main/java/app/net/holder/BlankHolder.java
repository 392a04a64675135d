/*
 * Declares an empty public class with no members at all.
 */
package app.net.holder;

public class BlankHolder {
}
