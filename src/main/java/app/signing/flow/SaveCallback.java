/*
 * Callback taking two path strings, src and sig; PostSignTask carries one for the sign manager
 * step.
 */
package app.signing.flow;

public interface SaveCallback
{
	void onSaved(String src, String sig);
}
