/*
 * Trusted-store callback that accepts a certificate only when its bytes parse into an
 * X509CertificateHolder equal to the one given at construction.
 */
package app.signing.flow;

import com.zaltero.sdk.pdf.TrustedCertStoreCallback;

import java.io.IOException;

import org.bouncycastle.cert.X509CertificateHolder;

public class CertMatchCallback extends TrustedCertStoreCallback
{
	private X509CertificateHolder certHolder;

	public CertMatchCallback(X509CertificateHolder holder)
	{
		certHolder = holder;
	}

	@Override
	public boolean a(byte[] data)
	{
		// With no holder, every certificate is rejected.
		if (certHolder == null)
			return false;

		try
		{
			X509CertificateHolder tmp = new X509CertificateHolder(data);
			if (tmp.equals(certHolder))
				return true;
		}
		catch (IOException e)
		{
			// Bytes that fail to parse are logged and treated as no match.
			e.printStackTrace();
		}

		return false;
	}
}
