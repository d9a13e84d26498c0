/*
 * Lets the Dagger graph supply the StorageLocationFactory singleton, built with its no-arg
 * constructor since the factory has no injected fields or dependencies to link.
 */
package de.obtalor.mammamia.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class StorageLocationFactory$$InjectAdapter extends Binding<StorageLocationFactory> implements Provider<StorageLocationFactory> {

  public StorageLocationFactory$$InjectAdapter() {
    super("de.obtalor.mammamia.utils.StorageLocationFactory", "members/de.obtalor.mammamia.utils.StorageLocationFactory", true, StorageLocationFactory.class);
  }

  @Override
  public StorageLocationFactory get() {
    StorageLocationFactory result = new StorageLocationFactory();
    return result;
  }

}
