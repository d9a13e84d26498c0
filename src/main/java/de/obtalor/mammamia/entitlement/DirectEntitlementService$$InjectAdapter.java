/*
 * Dagger 1 binding that builds the singleton DirectEntitlementService by constructor injection.
 * attach looks up the five dependency bindings by their class-name keys. getDependencies reports
 * all five as get-time dependencies, and get asks each of them for an instance and passes the
 * instances to the constructor. attach must run before get, because the fields stay null until
 * then.
 */
package de.obtalor.mammamia.entitlement;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.signal.SignalFactory;
import de.obtalor.mammamia.utils.DeviceUtils;
import de.obtalor.mammamia.utils.HttpUtils;

import java.util.Set;

import javax.inject.Provider;

public final class DirectEntitlementService$$InjectAdapter extends Binding<DirectEntitlementService> implements Provider<DirectEntitlementService> {
  private Binding<SignalFactory> signalFactory;
  private Binding<HttpUtils> httpUtils;
  private Binding<SettingsService> settingsService;
  private Binding<DeviceUtils> deviceUtils;
  private Binding<DirectEntitlementParser> xmlParser;

  public DirectEntitlementService$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching the @Singleton annotation on
    // DirectEntitlementService.
    super("de.obtalor.mammamia.entitlement.DirectEntitlementService", "members/de.obtalor.mammamia.entitlement.DirectEntitlementService", true, DirectEntitlementService.class);
  }

  @Override
  public void attach(Linker linker) {
    signalFactory = (Binding<SignalFactory>) linker.requestBinding("de.obtalor.mammamia.signal.SignalFactory", DirectEntitlementService.class);
    httpUtils = (Binding<HttpUtils>) linker.requestBinding("de.obtalor.mammamia.utils.HttpUtils", DirectEntitlementService.class);
    settingsService = (Binding<SettingsService>) linker.requestBinding("de.obtalor.mammamia.configuration.SettingsService", DirectEntitlementService.class);
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("de.obtalor.mammamia.utils.DeviceUtils", DirectEntitlementService.class);
    xmlParser = (Binding<DirectEntitlementParser>) linker.requestBinding("de.obtalor.mammamia.entitlement.DirectEntitlementParser", DirectEntitlementService.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(signalFactory);
    getBindings.add(httpUtils);
    getBindings.add(settingsService);
    getBindings.add(deviceUtils);
    getBindings.add(xmlParser);
  }

  @Override
  public DirectEntitlementService get() {
    // The arguments follow the constructor's parameter order, so reordering those parameters means
    // reordering these calls.
    return new DirectEntitlementService(signalFactory.get(), httpUtils.get(), settingsService.get(), deviceUtils.get(), xmlParser.get());
  }

}
