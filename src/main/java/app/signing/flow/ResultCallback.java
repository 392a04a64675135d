/*
 * Single-method callback that reports whether a signing or save step succeeded.
 */
package app.signing.flow;

public interface ResultCallback
{
	void onResult(boolean succedded);
}
