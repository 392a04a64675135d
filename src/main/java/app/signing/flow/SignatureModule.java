package app.signing.flow;

import android.content.Context;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Signing of signature fields: selecting a field of the open document (a tap on it, or the host's
 * selectAnnot) starts its SignFlow, which also draws the signature preview on the page.
 */
public class SignatureModule implements Module
{
	final Context context;
	final PDFViewCtrl host;
	final ExtensionsManager uiExtensionsManager;
	private SignatureSigner signer;
	private PathCallback pathCallback;
	SignFlow renderer;

	/**
	 * Told the path of each signed document once it is open.
	 */
	public interface PathCallback
	{
		void onPathSelected(String path);
	}

	public SignatureModule(Context context, PDFViewCtrl host, ExtensionsManager uiExtensionsManager)
	{
		this.context = context;
		this.host = host;
		this.uiExtensionsManager = uiExtensionsManager;
	}

	public String getName()
	{
		return "Signature Module";
	}

	public boolean loadModule()
	{
		signer = new SignatureSigner(context, host);
		renderer = new SignFlow(context, host, this);
		pathCallback = new SelectSignatureCallback(this);
		host.a(new PageRenderListener(this));
		host.a(new PageEventListener(this));
		uiExtensionsManager.getDocumentManager().registerAnnotEventListener(renderer);
		uiExtensionsManager.registerAnnotHandler(renderer);
		uiExtensionsManager.registerModule(this);
		return true;
	}

	public boolean unloadModule()
	{
		uiExtensionsManager.getDocumentManager().unregisterAnnotEventListener(renderer);
		uiExtensionsManager.unregisterAnnotHandler(renderer);
		return true;
	}

	public SignatureSigner getSigner()
	{
		return signer;
	}

	public PathCallback getPathCallback()
	{
		return pathCallback;
	}
}
