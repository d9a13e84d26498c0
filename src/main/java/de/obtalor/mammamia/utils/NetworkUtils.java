/*
 * Reports whether the device is online by asking the injected ConnectivityManager for its active
 * network, where having no active network counts as offline.
 */
package de.obtalor.mammamia.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkUtils {

  @Inject ConnectivityManager _connectivityManager;

  @Inject
  public NetworkUtils() { }

  public boolean isOnline() {
    NetworkInfo networkInfo = _connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }
}
