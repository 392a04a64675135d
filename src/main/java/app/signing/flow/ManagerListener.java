/*
 * Module lifecycle listener that only holds a reference to its SignatureModule and adds no methods
 * of its own.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;

class ManagerListener implements ExtensionsManager.ModuleLifecycleListener
{
	final SignatureModule module;

	ManagerListener(SignatureModule module)
	{
		this.module = module;
	}
}
