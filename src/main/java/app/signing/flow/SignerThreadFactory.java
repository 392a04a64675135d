/*
 * Each thread it makes runs the given task under the fixed name SignatureSigner, which marks it in
 * thread dumps and logs.
 */
package app.signing.flow;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the signer's worker thread.
 */
class SignerThreadFactory implements ThreadFactory
{
	final SignatureSigner signer;

	SignerThreadFactory(SignatureSigner signer)
	{
		this.signer = signer;
	}

	public Thread newThread(Runnable runnable)
	{
		return new Thread(runnable, "SignatureSigner");
	}
}
