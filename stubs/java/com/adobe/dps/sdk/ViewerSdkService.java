/*
 * Stand-in for the outside viewer SDK's service and its binder, which this project does not have.
 * The application graph names both among the types it may inject; nothing calls a member.
 */
package com.adobe.dps.sdk;

public class ViewerSdkService {

	public static class SdkBinder {
	}
}
