/*
 * Describes ApplicationModule to a Dagger 1 object graph, so the graph can use the module through
 * plain method calls. The constructor hands over three things: the members-injection keys the
 * module may serve, the classes whose static fields it fills, and the module's flags. getBindings
 * puts twelve Binding adapters into the graph's key map, one for each provider method, and each
 * adapter holds the module instance. The linker first calls attach on the two adapters that have
 * parameters, so they can resolve their dependencies. getDependencies then reports those
 * dependencies for validation, and get() calls the matching module method. Each adapter's
 * singleton flag matches the module method's @Singleton, so the graph caches those seven results.
 */
package de.obtalor.mammamia;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Needed because the attach methods cast the untyped Binding returned by linker.requestBinding to
 * a Binding of the expected type.
 */
@SuppressWarnings("unchecked")
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<de.obtalor.mammamia.ApplicationModule> {
  /**
   * Members-injection keys of the classes the graph may inject into through this module. Each key
   * is "members/" followed by the binary class name, with '$' before a nested class name. The list
   * names the same classes, in the same order, as the injects element of ApplicationModule's
   * annotation. The graph rejects an inject call for a type that no module lists this way.
   */
  private static final String[] INJECTS = new String[] {
    "members/de.obtalor.mammamia.utils.ActivityLifecycleService",
    "members/de.obtalor.mammamia.utils.AlertUtils",
    "members/de.obtalor.mammamia.analytics.AnalyticsAppStartCloseMonitor",
    "members/de.obtalor.mammamia.jsapi.AnalyticsApi",
    "members/de.obtalor.mammamia.analytics.AnalyticsFolioController",
    "members/de.obtalor.mammamia.analytics.AnalyticsOverlayTrackingMonitor",
    "members/de.obtalor.mammamia.persistence.ApplicationOpenHelper",
    "members/de.obtalor.mammamia.model.Article",
    "members/de.obtalor.mammamia.folioview.controller.ArticleContentViewController",
    "members/de.obtalor.mammamia.folioview.view.ArticleInfoView",
    "members/de.obtalor.mammamia.library.operation.ArticleParse",
    "members/de.obtalor.mammamia.folioview.controller.ArticleViewController",
    "members/de.obtalor.mammamia.content.AssetView",
    "members/de.obtalor.mammamia.auth.AuthenticationFragment",
    "members/de.obtalor.mammamia.auth.AuthenticationHandler",
    "members/de.obtalor.mammamia.auth.AuthenticationHandlerFactory",
    "members/de.obtalor.mammamia.auth.AuthProgressDialogFactory",
    "members/de.obtalor.mammamia.content.overlays.BackgroundAudioService",
    "members/de.obtalor.mammamia.utils.concurrent.BackgroundExecutor",
    "members/de.obtalor.mammamia.image.BitmapFactory",
    "members/de.obtalor.mammamia.image.BitmapPool",
    "members/de.obtalor.mammamia.utils.BitmapUtils",
    "members/de.obtalor.mammamia.content.overlays.ButtonOverlayView",
    "members/de.obtalor.mammamia.configuration.SettingsService",
    "members/de.obtalor.mammamia.content.ContentFactory",
    "members/de.obtalor.mammamia.content.delegates.ContentLifecycleDelegateFactory",
    "members/de.obtalor.mammamia.folioview.model.ContentViewModel",
    "members/de.obtalor.mammamia.library.CoverGridView",
    "members/de.obtalor.mammamia.library.CoverView",
    "members/de.obtalor.mammamia.content.overlays.CrossfadeOverlayView",
    "members/de.obtalor.mammamia.content.CrossfadeView",
    "members/de.obtalor.mammamia.content.overlays.CustomVideoControls",
    "members/de.obtalor.mammamia.content.overlays.CustomVideoView",
    "members/de.obtalor.mammamia.jsapi.DeviceApi",
    "members/de.obtalor.mammamia.jsapi.ConfigurationApi",
    "members/de.obtalor.mammamia.utils.DeviceUtils",
    "members/de.obtalor.mammamia.jsapi.DialogApi",
    "members/de.obtalor.mammamia.entitlement.DirectEntitlementParser",
    "members/de.obtalor.mammamia.entitlement.DirectEntitlementService",
    "members/de.obtalor.mammamia.distribution.DistributionService",
    "members/de.obtalor.mammamia.webview.DpsAbstractWebView",
    "members/de.obtalor.mammamia.webview.DpsWebViewClient",
    "members/de.obtalor.mammamia.webview.DpsWebViewGestureListener",
    "members/de.obtalor.mammamia.webview.DpsWebViewJavascriptInterface",
    "members/de.obtalor.mammamia.library.EntitlementBannerView",
    "members/de.obtalor.mammamia.entitlement.EntitlementService",
    "members/de.obtalor.mammamia.entitlement.EntitlementXmlParser",
    "members/de.obtalor.mammamia.utils.ExternalIntentHandler",
    "members/de.obtalor.mammamia.utils.FileUtils",
    "members/de.obtalor.mammamia.model.Folio",
    "members/de.obtalor.mammamia.folioview.FolioActivity",
    "members/de.obtalor.mammamia.library.operation.FolioArchive",
    "members/de.obtalor.mammamia.utils.FolioDescriptorUtils",
    "members/de.obtalor.mammamia.model.FolioFactory",
    "members/de.obtalor.mammamia.jsapi.FolioDataApi",
    "members/de.obtalor.mammamia.library.operation.FolioDownload",
    "members/de.obtalor.mammamia.library.FolioOpenController",
    "members/de.obtalor.mammamia.library.operation.FolioParse",
    "members/de.obtalor.mammamia.library.preview.FolioPreviewProvider",
    "members/de.obtalor.mammamia.library.preview.FolioPreviewProviderDependencyFactory",
    "members/de.obtalor.mammamia.library.operation.FolioPurchase",
    "members/de.obtalor.mammamia.library.operation.FolioUpdate",
    "members/de.obtalor.mammamia.folioview.controller.FolioViewController",
    "members/de.obtalor.mammamia.folioview.model.FolioViewModel",
    "members/de.obtalor.mammamia.folioview.controller.FolioViewUtils",
    "members/de.obtalor.mammamia.foliomodel.parser.FolioXmlReader",
    "members/de.obtalor.mammamia.library.operation.GetFolioInfo",
    "members/de.obtalor.mammamia.content.overlays.FullscreenCustomVideoControls",
    "members/de.obtalor.mammamia.content.overlays.FullscreenVideoActivity",
    "members/de.obtalor.mammamia.HtmlLibraryFragment",
    "members/de.obtalor.mammamia.library.HtmlLibraryView",
    "members/de.obtalor.mammamia.content.HtmlAssetView",
    "members/de.obtalor.mammamia.net.HttpUrlConnectionFactory",
    "members/de.obtalor.mammamia.utils.HttpUtils",
    "members/de.obtalor.mammamia.content.overlays.ImageOverlayView",
    "members/de.obtalor.mammamia.content.overlays.ImagePanOverlayView",
    "members/de.obtalor.mammamia.content.overlays.ImageSequenceOverlayView",
    "members/de.obtalor.mammamia.webview.JavascriptEventToViewerGesture",
    "members/de.obtalor.mammamia.jsapi.JsApiMediator",
    "members/de.obtalor.mammamia.utils.JsonUtils",
    "members/de.obtalor.mammamia.LibraryActivity",
    "members/de.obtalor.mammamia.jsapi.LibraryApi",
    "members/de.obtalor.mammamia.jsapi.LibraryApiMediator",
    "members/de.obtalor.mammamia.library.model.LibraryModel",
    "members/de.obtalor.mammamia.library.operation.LibraryUpdate",
    "members/de.obtalor.mammamia.library.model.LibraryViewModel",
    "members/de.obtalor.mammamia.library.operation.LoadPreview",
    "members/de.obtalor.mammamia.logging.LoggingService",
    "members/de.obtalor.mammamia.content.MediaPlaybackManager",
    "members/de.obtalor.mammamia.utils.MediaUtils",
    "members/de.obtalor.mammamia.content.MemoryManager",
    "members/de.obtalor.mammamia.persistence.ModelObjectCache",
    "members/de.obtalor.mammamia.content.overlays.MultiStateOverlayView",
    "members/de.obtalor.mammamia.NativeLibraryFragment",
    "members/de.obtalor.mammamia.folioview.controller.NavigationController",
    "members/de.obtalor.mammamia.utils.NetworkUtils",
    "members/de.obtalor.mammamia.utils.NotificationHelper",
    "members/de.obtalor.mammamia.analytics.OmnitureTracker",
    "members/de.obtalor.mammamia.library.operation.OperationFactory",
    "members/de.obtalor.mammamia.library.operation.OperationManager",
    "members/de.obtalor.mammamia.model.OtherFolioPart",
    "members/de.obtalor.mammamia.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask",
    "members/de.obtalor.mammamia.content.overlays.binding.OverlayActionTasks$ParallelActionTask",
    "members/de.obtalor.mammamia.content.overlays.binding.OverlayBindingActionService",
    "members/de.obtalor.mammamia.analytics.overlays.OverlayStartTracker",
    "members/de.obtalor.mammamia.analytics.overlays.OverlayTracker",
    "members/de.obtalor.mammamia.library.operation.PartDownload",
    "members/de.obtalor.mammamia.pdf.PdfManager",
    "members/de.obtalor.mammamia.persistence.PersistenceManager",
    "members/de.obtalor.mammamia.library.operation.PersistenceUtils",
    "members/de.obtalor.mammamia.library.PreviewCachingStrategyFactory",
    "members/de.obtalor.mammamia.utils.PreferencesService",
    "members/de.obtalor.mammamia.purchasing.PurchasingServiceFactory",
    "members/de.obtalor.mammamia.jsapi.ReadingApi",
    "members/de.obtalor.mammamia.jsapi.ReadingApiMediator",
    "members/de.obtalor.mammamia.library.operation.RegisterReceipt",
    "members/de.obtalor.mammamia.content.RendererFactory",
    "members/de.obtalor.mammamia.utils.RenditionUtils",
    "members/de.obtalor.mammamia.content.overlays.ScrollableFrameOverlayView",
    "members/de.obtalor.mammamia.utils.factories.ScrollerFactory",
    "members/de.obtalor.mammamia.folioview.view.ScrollView2D",
    "members/de.obtalor.mammamia.placeholder.SdcardBrowserActivity",
    "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder",
    "members/de.obtalor.mammamia.model.Section",
    "members/de.obtalor.mammamia.library.operation.SectionDownload",
    "members/de.obtalor.mammamia.library.operation.SectionUpdate",
    "members/de.obtalor.mammamia.library.settings.SettingsActivity",
    "members/de.obtalor.mammamia.jsapi.SettingsApi",
    "members/de.obtalor.mammamia.library.settings.SettingsFragment",
    "members/de.obtalor.mammamia.utils.SharedPreferencesFactory",
    "members/de.obtalor.mammamia.signal.SignalFactory",
    "members/de.obtalor.mammamia.library.operation.SignIn",
    "members/de.obtalor.mammamia.library.operation.SignOut",
    "members/de.obtalor.mammamia.utils.StorageLocation",
    "members/de.obtalor.mammamia.utils.StorageLocationFactory",
    "members/de.obtalor.mammamia.library.settings.StorageSelectorFragment",
    "members/com.nostra13.universalimageloader.utils.StorageUtils",
    "members/de.obtalor.mammamia.webview.InAppBrowserFragment",
    "members/de.obtalor.mammamia.content.overlays.SlideshowAnimator",
    "members/de.obtalor.mammamia.library.operation.StackDownloadManager",
    "members/de.obtalor.mammamia.utils.factories.StreamFactory",
    "members/de.obtalor.mammamia.model.Subscription",
    "members/de.obtalor.mammamia.library.operation.Subscribe",
    "members/de.obtalor.mammamia.jsapi.TransactionApi",
    "members/de.obtalor.mammamia.utils.concurrent.ThreadUtils",
    "members/de.obtalor.mammamia.folioview.toc.TocListAdapter",
    "members/de.obtalor.mammamia.folioview.toc.TocListView",
    "members/de.obtalor.mammamia.folioview.toc.TocListItemView",
    "members/de.obtalor.mammamia.analytics.TrackerService",
    "members/de.obtalor.mammamia.analytics.TrackerServiceUtils",
    "members/android.support.v4.util.TimeUtils",
    "members/de.obtalor.mammamia.persistence.UpgradeHelper",
    "members/de.obtalor.mammamia.analytics.overlays.VideoOverlayTracker",
    "members/de.obtalor.mammamia.content.overlays.VideoOverlayView",
    "members/de.obtalor.mammamia.folioview.model.VideoOverlayViewModel",
    "members/de.obtalor.mammamia.folioview.controller.ViewControllerFactory",
    "members/com.adobe.dps.sdk.ViewerSdkService",
    "members/de.obtalor.mammamia.utils.factories.ViewFactory",
    "members/de.obtalor.mammamia.library.operation.ViewFolio",
    "members/de.obtalor.mammamia.content.overlays.web.WebOverlayView",
    "members/de.obtalor.mammamia.WebViewActivity",
    "members/de.obtalor.mammamia.web.WebViewUtils",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    de.obtalor.mammamia.image.BitmapFactory.class,
    de.obtalor.mammamia.folioview.controller.FolioViewUtils.class,
    de.obtalor.mammamia.library.operation.BaseFolioDownload.class,
    de.obtalor.mammamia.library.operation.BaseSectionDownload.class,
    de.obtalor.mammamia.library.operation.FolioArchive.class,
    de.obtalor.mammamia.model.Article.class,
    de.obtalor.mammamia.model.Folio.class,
    de.obtalor.mammamia.pdf.MuPdfLibrary.class,
    de.obtalor.mammamia.model.OtherFolioPart.class,
    de.obtalor.mammamia.model.Section.class,
    de.obtalor.mammamia.signal.collection.SignalingHashMap.class,
    de.obtalor.mammamia.signal.collection.SignalingArrayList.class,
    de.obtalor.mammamia.model.Subscription.class,
    com.adobe.reader.ARApp.class,
  };

  /**
   * Empty because the module includes no other modules. Keys it needs beyond its own twelve
   * bindings, such as SettingsService, must come from elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  /**
   * Passes the key lists with the module's flags. overrides false means these bindings cannot
   * replace bindings of other modules. complete true makes the graph check that every dependency
   * resolves. library true stops bindings that nothing requests from being reported as errors.
   */
  public ApplicationModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /* overrides */, ApplicationModule$$ModuleAdapter.INCLUDES, true /* complete */, true /* library */);
  }

  /**
   * Builds the module through the no-argument constructor, which leaves its application field
   * null. Providers that read that field need a module instance created with the MainApplication
   * argument to return a usable object.
   */
  @Override protected de.obtalor.mammamia.ApplicationModule newModule() {
    return new de.obtalor.mammamia.ApplicationModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("de.obtalor.mammamia.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("de.obtalor.mammamia.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("de.obtalor.mammamia.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("de.obtalor.mammamia.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.put("de.obtalor.mammamia.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * Binds the Application key to module.provideApplication(). The singleton flag is false, so the
   * graph calls the method on every request, but the method always returns the same stored
   * application.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<android.app.Application>
      implements Provider<android.app.Application> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideApplicationProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // The arguments are the provide key, a null members key (this binding injects no fields
      // itself), the singleton flag, and the provider method's name for graph error messages.
      super("android.app.Application", null, false, "de.obtalor.mammamia.ApplicationModule.provideApplication()");
      this.module = module;
      // Marks the binding as library so the graph does not report it if no class requests the
      // Application key.
      setLibrary(true);
    }

    /**
     * Called by the graph for each injection of Application. It delegates straight to the module,
     * with no dependencies to resolve first.
     */
    @Override public android.app.Application get() {
      return module.provideApplication();
    }
  }

  /**
   * Binds the MainApplication key to the same object that the Application and Context keys return,
   * so code asking for any of the three types gets one instance.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<de.obtalor.mammamia.MainApplication>
      implements Provider<de.obtalor.mammamia.MainApplication> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Not singleton, so every request goes through provideMainApplication() again.
      super("de.obtalor.mammamia.MainApplication", null, false, "de.obtalor.mammamia.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public de.obtalor.mammamia.MainApplication get() {
      return module.provideMainApplication();
    }
  }

  /**
   * Binds the Context key to the application object. The ApplicationOpenHelper binding requests
   * this key in its attach step, so the database helper is built from the application context.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<android.content.Context>
      implements Provider<android.content.Context> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideContextProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Singleton flag false. Caching would add nothing, because the module returns the same
      // stored object every time.
      super("android.content.Context", null, false, "de.obtalor.mammamia.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public android.content.Context get() {
      return module.provideContext();
    }
  }

  /**
   * Exposes the graph itself as an injectable ObjectGraph. The module reads it from the
   * application on every request, so the application must already hold its graph when a class asks
   * for this key.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<dagger.ObjectGraph>
      implements Provider<dagger.ObjectGraph> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideGraphProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Not cached by the graph, so each injection sees whatever graph the application holds at
      // that moment.
      super("dagger.ObjectGraph", null, false, "de.obtalor.mammamia.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public dagger.ObjectGraph get() {
      return module.provideGraph();
    }
  }

  /**
   * Binds Resources to the application's resources. With the singleton flag false, each request
   * fetches them from the application again.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<android.content.res.Resources>
      implements Provider<android.content.res.Resources> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideResourcesProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      super("android.content.res.Resources", null, false, "de.obtalor.mammamia.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public android.content.res.Resources get() {
      return module.provideResources();
    }
  }

  /**
   * Singleton binding for the database helper. It is one of the two adapters here that has a
   * dependency: the Context it passes to the module.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<de.obtalor.mammamia.persistence.ApplicationOpenHelper>
      implements Provider<de.obtalor.mammamia.persistence.ApplicationOpenHelper> {
    private final de.obtalor.mammamia.ApplicationModule module;
    /**
     * Stays null until attach runs. get() dereferences it, so the linker must attach this binding
     * before the graph can provide the helper.
     */
    private Binding<android.content.Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Singleton flag true, matching @Singleton on providesApplicationOpenHelper, so the graph
      // builds the helper once and reuses it.
      super("de.obtalor.mammamia.persistence.ApplicationOpenHelper", null, true, "de.obtalor.mammamia.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests the Context key and names ApplicationModule as the requirer for error messages.
     * This module's own Context binding can satisfy the request.
     */
    @Override public void attach(Linker linker) {
      appContext = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", de.obtalor.mammamia.ApplicationModule.class);
    }

    /**
     * Reports Context as a provision dependency so graph validation covers it. The
     * members-injection set stays empty because this adapter injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appContext);
    }

    /**
     * Resolves the Context only when the helper is first needed, then passes it to the module.
     */
    @Override public de.obtalor.mammamia.persistence.ApplicationOpenHelper get() {
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * Singleton binding without dependencies. The StackDownloadManager created on the first request
   * serves every later DownloadManager injection.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<de.obtalor.mammamia.library.operation.DownloadManager>
      implements Provider<de.obtalor.mammamia.library.operation.DownloadManager> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true, matching @Singleton on provideDownloadManager.
      super("de.obtalor.mammamia.library.operation.DownloadManager", null, true, "de.obtalor.mammamia.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public de.obtalor.mammamia.library.operation.DownloadManager get() {
      return module.provideDownloadManager();
    }
  }

  /**
   * Singleton binding for AnimatorSetFactory. The module creates one factory, and the graph reuses
   * it for every request.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<de.obtalor.mammamia.content.overlays.AnimatorSetFactory>
      implements Provider<de.obtalor.mammamia.content.overlays.AnimatorSetFactory> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true, so the graph caches the factory after the first call.
      super("de.obtalor.mammamia.content.overlays.AnimatorSetFactory", null, true, "de.obtalor.mammamia.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public de.obtalor.mammamia.content.overlays.AnimatorSetFactory get() {
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * Singleton binding for the system connectivity service. The module looks it up once, and the
   * graph caches the result.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<android.net.ConnectivityManager>
      implements Provider<android.net.ConnectivityManager> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true, matching @Singleton on provideConnectivityManager.
      super("android.net.ConnectivityManager", null, true, "de.obtalor.mammamia.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public android.net.ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }

  /**
   * Singleton binding whose one dependency is SettingsService. This module provides no
   * SettingsService binding, so the linker must find one elsewhere in the graph.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<de.obtalor.mammamia.auth.AuthenticationProvider>
      implements Provider<de.obtalor.mammamia.auth.AuthenticationProvider> {
    private final de.obtalor.mammamia.ApplicationModule module;
    /**
     * Set by attach. get() dereferences it, so it must be linked first.
     */
    private Binding<de.obtalor.mammamia.configuration.SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true. The authentication provider chosen on the first request stays bound for the
      // rest of the graph's life.
      super("de.obtalor.mammamia.auth.AuthenticationProvider", null, true, "de.obtalor.mammamia.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Asks the linker for the SettingsService binding and names ApplicationModule as the requirer
     * for error messages if the key is missing.
     */
    @Override public void attach(Linker linker) {
      settingsService = (Binding<de.obtalor.mammamia.configuration.SettingsService>) linker.requestBinding("de.obtalor.mammamia.configuration.SettingsService", de.obtalor.mammamia.ApplicationModule.class);
    }

    /**
     * Lists SettingsService among this binding's provision dependencies so graph validation checks
     * it.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settingsService);
    }

    /**
     * Reads the settings at the first request and lets the module choose the concrete provider. A
     * later change in those settings does not rebind this cached singleton.
     */
    @Override public de.obtalor.mammamia.auth.AuthenticationProvider get() {
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * Singleton binding for the image loader. The module configures the shared loader during this
   * binding's single call.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<com.nostra13.universalimageloader.core.ImageLoader>
      implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true, so ImageLoader setup runs only once per graph.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "de.obtalor.mammamia.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Delegates to the module, which builds the loader configuration and returns the shared
     * loader.
     */
    @Override public com.nostra13.universalimageloader.core.ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * Singleton binding, so every class injected with ScheduledExecutorService shares one pool.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<java.util.concurrent.ScheduledExecutorService>
      implements Provider<java.util.concurrent.ScheduledExecutorService> {
    private final de.obtalor.mammamia.ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(de.obtalor.mammamia.ApplicationModule module) {
      // Flag true, matching @Singleton on provideScheduledExecutor.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "de.obtalor.mammamia.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The first call creates the pool, and later injections receive that same executor.
     */
    @Override public java.util.concurrent.ScheduledExecutorService get() {
      return module.provideScheduledExecutor();
    }
  }
}
