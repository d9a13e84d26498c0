package de.obtalor.mammamia.debug.log;

/**
 * The categories of the log; each is written as the tag of its entries.
 */
public enum DpsLogCategory {
	/**
	 * The tag is name(), so renaming a constant changes the tag of its entries.
	 */
	ACTIVITY,
	ENTITLEMENT,
	JS_BRIDGE,
	LIBRARY,
	PERSISTENCE,
	UTILS
}
