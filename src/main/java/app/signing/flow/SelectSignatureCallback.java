/*
 * Path callback that reports a saved file path to the host's extensions manager through
 * onFileSaved. The host's manager must be an ExtensionsManager, or the cast fails.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;

class SelectSignatureCallback implements SignatureModule.PathCallback
{
	final SignatureModule module;

	SelectSignatureCallback(SignatureModule module)
	{
		this.module = module;
	}

	public void onPathSelected(String path)
	{
		ExtensionsManager extensionsManager = (ExtensionsManager) module.host.getUIExtensionsManager();
		extensionsManager.onFileSaved(path);
	}
}
