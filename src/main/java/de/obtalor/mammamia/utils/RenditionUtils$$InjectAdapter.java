/*
 * Lets the Dagger object graph build RenditionUtils and fill its three injected fields. The linker
 * first calls attach to resolve the bindings for DeviceUtils, LibraryModel and
 * FolioDescriptorUtils, and getDependencies then reports them as member-injection dependencies.
 * After that, get constructs an instance with the no-arg constructor and copies each resolved
 * dependency into its field through injectMembers.
 */
package de.obtalor.mammamia.utils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.obtalor.mammamia.library.model.LibraryModel;

import java.util.Set;

import javax.inject.Provider;

public final class RenditionUtils$$InjectAdapter extends Binding<RenditionUtils> implements MembersInjector<RenditionUtils>, Provider<RenditionUtils> {
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<LibraryModel> _libraryModel;
  private Binding<FolioDescriptorUtils> _folioDescriptorUtils;

  public RenditionUtils$$InjectAdapter() {
    // The true flag registers the binding as a singleton, matching the @Singleton annotation, so
    // the graph hands out one shared instance.
    super("de.obtalor.mammamia.utils.RenditionUtils", "members/de.obtalor.mammamia.utils.RenditionUtils", true, RenditionUtils.class);
  }

  @Override
  public void attach(Linker linker) {
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("de.obtalor.mammamia.utils.DeviceUtils", RenditionUtils.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("de.obtalor.mammamia.library.model.LibraryModel", RenditionUtils.class);
    _folioDescriptorUtils = (Binding<FolioDescriptorUtils>) linker.requestBinding("de.obtalor.mammamia.utils.FolioDescriptorUtils", RenditionUtils.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_folioDescriptorUtils);
  }

  @Override
  public RenditionUtils get() {
    RenditionUtils result = new RenditionUtils();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RenditionUtils object) {
    // Each field is read from a binding set in attach, so attach must have run before any
    // injection.
    object._deviceUtils = _deviceUtils.get();
    object._libraryModel = _libraryModel.get();
    object._folioDescriptorUtils = _folioDescriptorUtils.get();
  }

}
