/*
 * Groups two empty nested static classes under one outer class.
 */
package de.obtalor.mammamia.content.overlays.binding;

public class OverlayActionTasks {
	public static class OpenLinkActionTask {
	}

	public static class ParallelActionTask {
	}
}
