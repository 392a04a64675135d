/*
 * Declares an empty public class that has no members.
 */
package app.net.holder;

public class NoticeHolder {
}
