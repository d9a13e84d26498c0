/*
 * Lets the Dagger graph create the singleton SharedPreferencesFactory; the class has no injected
 * fields, so get only calls the no-arg constructor and nothing needs linking.
 */
package de.obtalor.mammamia.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SharedPreferencesFactory$$InjectAdapter extends Binding<SharedPreferencesFactory> implements Provider<SharedPreferencesFactory> {

  public SharedPreferencesFactory$$InjectAdapter() {
    super("de.obtalor.mammamia.utils.SharedPreferencesFactory", "members/de.obtalor.mammamia.utils.SharedPreferencesFactory", true, SharedPreferencesFactory.class);
  }

  @Override
  public SharedPreferencesFactory get() {
    SharedPreferencesFactory result = new SharedPreferencesFactory();
    return result;
  }

}
