/*
 * Supplies application-wide objects to the Dagger graph. The MainApplication instance itself is
 * bound as Application, MainApplication and Context, and the module also provides its graph and
 * its resources. Seven singletons are built on first request: the database helper, download
 * manager, animator factory, connectivity manager, authentication provider, image loader and
 * scheduled executor. The annotation lists the classes the graph may inject members into and the
 * classes whose static fields it fills. Providers that call _app.getApplicationGraph() need the
 * application to hold its graph before they run. Every provider that reads _app needs the module
 * built with the one-argument constructor.
 */
package de.obtalor.mammamia;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import de.obtalor.mammamia.analytics.AnalyticsAppStartCloseMonitor;
import de.obtalor.mammamia.analytics.AnalyticsFolioController;
import de.obtalor.mammamia.analytics.AnalyticsOverlayTrackingMonitor;
import de.obtalor.mammamia.analytics.OmnitureTracker;
import de.obtalor.mammamia.analytics.TrackerService;
import de.obtalor.mammamia.analytics.TrackerServiceUtils;
import de.obtalor.mammamia.analytics.overlays.OverlayStartTracker;
import de.obtalor.mammamia.analytics.overlays.OverlayTracker;
import de.obtalor.mammamia.analytics.overlays.VideoOverlayTracker;
import de.obtalor.mammamia.auth.AuthProgressDialogFactory;
import de.obtalor.mammamia.auth.AuthenticationFragment;
import de.obtalor.mammamia.auth.AuthenticationHandler;
import de.obtalor.mammamia.auth.AuthenticationHandlerFactory;
import de.obtalor.mammamia.auth.AuthenticationProvider;
import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.content.AssetView;
import de.obtalor.mammamia.content.ContentFactory;
import de.obtalor.mammamia.content.CrossfadeView;
import de.obtalor.mammamia.content.HtmlAssetView;
import de.obtalor.mammamia.content.MediaPlaybackManager;
import de.obtalor.mammamia.content.MemoryManager;
import de.obtalor.mammamia.content.RendererFactory;
import de.obtalor.mammamia.content.delegates.ContentLifecycleDelegateFactory;
import de.obtalor.mammamia.content.overlays.AnimatorSetFactory;
import de.obtalor.mammamia.content.overlays.BackgroundAudioService;
import de.obtalor.mammamia.content.overlays.ButtonOverlayView;
import de.obtalor.mammamia.content.overlays.CrossfadeOverlayView;
import de.obtalor.mammamia.content.overlays.CustomVideoControls;
import de.obtalor.mammamia.content.overlays.CustomVideoView;
import de.obtalor.mammamia.content.overlays.FullscreenCustomVideoControls;
import de.obtalor.mammamia.content.overlays.FullscreenVideoActivity;
import de.obtalor.mammamia.content.overlays.ImageOverlayView;
import de.obtalor.mammamia.content.overlays.ImagePanOverlayView;
import de.obtalor.mammamia.content.overlays.ImageSequenceOverlayView;
import de.obtalor.mammamia.content.overlays.MultiStateOverlayView;
import de.obtalor.mammamia.content.overlays.ScrollableFrameOverlayView;
import de.obtalor.mammamia.content.overlays.SlideshowAnimator;
import de.obtalor.mammamia.content.overlays.VideoOverlayView;
import de.obtalor.mammamia.content.overlays.binding.OverlayActionTasks;
import de.obtalor.mammamia.content.overlays.binding.OverlayBindingActionService;
import de.obtalor.mammamia.content.overlays.web.WebOverlayView;
import de.obtalor.mammamia.distribution.DistributionService;
import de.obtalor.mammamia.entitlement.DirectEntitlementParser;
import de.obtalor.mammamia.entitlement.DirectEntitlementService;
import de.obtalor.mammamia.entitlement.EntitlementService;
import de.obtalor.mammamia.entitlement.EntitlementXmlParser;
import de.obtalor.mammamia.foliomodel.parser.FolioXmlReader;
import de.obtalor.mammamia.folioview.FolioActivity;
import de.obtalor.mammamia.folioview.controller.ArticleContentViewController;
import de.obtalor.mammamia.folioview.controller.ArticleViewController;
import de.obtalor.mammamia.folioview.controller.FolioViewController;
import de.obtalor.mammamia.folioview.controller.FolioViewUtils;
import de.obtalor.mammamia.folioview.controller.NavigationController;
import de.obtalor.mammamia.folioview.controller.ViewControllerFactory;
import de.obtalor.mammamia.folioview.model.ContentViewModel;
import de.obtalor.mammamia.folioview.model.FolioViewModel;
import de.obtalor.mammamia.folioview.model.VideoOverlayViewModel;
import de.obtalor.mammamia.folioview.toc.TocListAdapter;
import de.obtalor.mammamia.folioview.toc.TocListItemView;
import de.obtalor.mammamia.folioview.toc.TocListView;
import de.obtalor.mammamia.folioview.view.ArticleInfoView;
import de.obtalor.mammamia.folioview.view.ScrollView2D;
import de.obtalor.mammamia.image.BitmapFactory;
import de.obtalor.mammamia.image.BitmapPool;
import de.obtalor.mammamia.jsapi.AnalyticsApi;
import de.obtalor.mammamia.jsapi.ConfigurationApi;
import de.obtalor.mammamia.jsapi.DeviceApi;
import de.obtalor.mammamia.jsapi.DialogApi;
import de.obtalor.mammamia.jsapi.FolioDataApi;
import de.obtalor.mammamia.jsapi.JsApiMediator;
import de.obtalor.mammamia.jsapi.LibraryApi;
import de.obtalor.mammamia.jsapi.LibraryApiMediator;
import de.obtalor.mammamia.jsapi.ReadingApi;
import de.obtalor.mammamia.jsapi.ReadingApiMediator;
import de.obtalor.mammamia.jsapi.SettingsApi;
import de.obtalor.mammamia.jsapi.TransactionApi;
import de.obtalor.mammamia.library.CoverGridView;
import de.obtalor.mammamia.library.CoverView;
import de.obtalor.mammamia.library.EntitlementBannerView;
import de.obtalor.mammamia.library.FolioOpenController;
import de.obtalor.mammamia.library.HtmlLibraryView;
import de.obtalor.mammamia.library.PreviewCachingStrategyFactory;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.library.model.LibraryViewModel;
import de.obtalor.mammamia.library.operation.ArticleParse;
import de.obtalor.mammamia.library.operation.BaseFolioDownload;
import de.obtalor.mammamia.library.operation.BaseSectionDownload;
import de.obtalor.mammamia.library.operation.DownloadManager;
import de.obtalor.mammamia.library.operation.FolioArchive;
import de.obtalor.mammamia.library.operation.FolioDownload;
import de.obtalor.mammamia.library.operation.FolioParse;
import de.obtalor.mammamia.library.operation.FolioPurchase;
import de.obtalor.mammamia.library.operation.FolioUpdate;
import de.obtalor.mammamia.library.operation.GetFolioInfo;
import de.obtalor.mammamia.library.operation.LibraryUpdate;
import de.obtalor.mammamia.library.operation.LoadPreview;
import de.obtalor.mammamia.library.operation.OperationFactory;
import de.obtalor.mammamia.library.operation.OperationManager;
import de.obtalor.mammamia.library.operation.PartDownload;
import de.obtalor.mammamia.library.operation.PersistenceUtils;
import de.obtalor.mammamia.library.operation.RegisterReceipt;
import de.obtalor.mammamia.library.operation.SectionDownload;
import de.obtalor.mammamia.library.operation.SectionUpdate;
import de.obtalor.mammamia.library.operation.SignIn;
import de.obtalor.mammamia.library.operation.SignOut;
import de.obtalor.mammamia.library.operation.StackDownloadManager;
import de.obtalor.mammamia.library.operation.Subscribe;
import de.obtalor.mammamia.library.operation.ViewFolio;
import de.obtalor.mammamia.library.preview.FolioPreviewProvider;
import de.obtalor.mammamia.library.preview.FolioPreviewProviderDependencyFactory;
import de.obtalor.mammamia.library.settings.SettingsActivity;
import de.obtalor.mammamia.library.settings.SettingsFragment;
import de.obtalor.mammamia.library.settings.StorageSelectorFragment;
import de.obtalor.mammamia.logging.LoggingService;
import de.obtalor.mammamia.model.Article;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.model.FolioFactory;
import de.obtalor.mammamia.model.OtherFolioPart;
import de.obtalor.mammamia.model.Section;
import de.obtalor.mammamia.model.Subscription;
import de.obtalor.mammamia.net.HttpUrlConnectionFactory;
import de.obtalor.mammamia.pdf.MuPdfLibrary;
import de.obtalor.mammamia.pdf.PdfManager;
import de.obtalor.mammamia.persistence.ApplicationOpenHelper;
import de.obtalor.mammamia.persistence.ModelObjectCache;
import de.obtalor.mammamia.persistence.PersistenceManager;
import de.obtalor.mammamia.persistence.UpgradeHelper;
import de.obtalor.mammamia.placeholder.SdcardBrowserActivity;
import de.obtalor.mammamia.purchasing.PurchasingServiceFactory;
import de.obtalor.mammamia.signal.SignalFactory;
import de.obtalor.mammamia.signal.collection.SignalingArrayList;
import de.obtalor.mammamia.signal.collection.SignalingHashMap;
import de.obtalor.mammamia.utils.ActivityLifecycleService;
import de.obtalor.mammamia.utils.AlertUtils;
import de.obtalor.mammamia.utils.BitmapUtils;
import de.obtalor.mammamia.utils.DeviceUtils;
import de.obtalor.mammamia.utils.ExternalIntentHandler;
import de.obtalor.mammamia.utils.FileUtils;
import de.obtalor.mammamia.utils.FolioDescriptorUtils;
import de.obtalor.mammamia.utils.HttpUtils;
import de.obtalor.mammamia.utils.JsonUtils;
import de.obtalor.mammamia.utils.MediaUtils;
import de.obtalor.mammamia.utils.NetworkUtils;
import de.obtalor.mammamia.utils.NotificationHelper;
import de.obtalor.mammamia.utils.PreferencesService;
import de.obtalor.mammamia.utils.RenditionUtils;
import de.obtalor.mammamia.utils.SharedPreferencesFactory;
import de.obtalor.mammamia.utils.StorageLocation;
import de.obtalor.mammamia.utils.StorageLocationFactory;
import de.obtalor.mammamia.utils.concurrent.BackgroundExecutor;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;
import de.obtalor.mammamia.utils.factories.ScrollerFactory;
import de.obtalor.mammamia.utils.factories.StreamFactory;
import de.obtalor.mammamia.utils.factories.ViewFactory;
import de.obtalor.mammamia.web.WebViewUtils;
import de.obtalor.mammamia.webview.DpsAbstractWebView;
import de.obtalor.mammamia.webview.DpsWebViewClient;
import de.obtalor.mammamia.webview.DpsWebViewGestureListener;
import de.obtalor.mammamia.webview.DpsWebViewJavascriptInterface;
import de.obtalor.mammamia.webview.InAppBrowserFragment;
import de.obtalor.mammamia.webview.JavascriptEventToViewerGesture;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * Dagger module providing the application-wide dependencies of MainApplication.
 */

@dagger.Module(injects = {
		ActivityLifecycleService.class, AlertUtils.class, AnalyticsAppStartCloseMonitor.class,
		AnalyticsApi.class, AnalyticsFolioController.class, AnalyticsOverlayTrackingMonitor.class,
		ApplicationOpenHelper.class, Article.class, ArticleContentViewController.class, ArticleInfoView.class,
		ArticleParse.class, ArticleViewController.class, AssetView.class, AuthenticationFragment.class,
		AuthenticationHandler.class, AuthenticationHandlerFactory.class, AuthProgressDialogFactory.class,
		BackgroundAudioService.class, BackgroundExecutor.class, BitmapFactory.class, BitmapPool.class,
		BitmapUtils.class, ButtonOverlayView.class, SettingsService.class, ContentFactory.class,
		ContentLifecycleDelegateFactory.class, ContentViewModel.class, CoverGridView.class, CoverView.class,
		CrossfadeOverlayView.class, CrossfadeView.class, CustomVideoControls.class, CustomVideoView.class,
		DeviceApi.class, ConfigurationApi.class, DeviceUtils.class, DialogApi.class, DirectEntitlementParser.class,
		DirectEntitlementService.class, DistributionService.class, DpsAbstractWebView.class, DpsWebViewClient.class,
		DpsWebViewGestureListener.class, DpsWebViewJavascriptInterface.class, EntitlementBannerView.class,
		EntitlementService.class, EntitlementXmlParser.class, ExternalIntentHandler.class, FileUtils.class, Folio.class,
		FolioActivity.class, FolioArchive.class, FolioDescriptorUtils.class, FolioFactory.class, FolioDataApi.class,
		FolioDownload.class, FolioOpenController.class, FolioParse.class, FolioPreviewProvider.class,
		FolioPreviewProviderDependencyFactory.class, FolioPurchase.class, FolioUpdate.class, FolioViewController.class,
		FolioViewModel.class, FolioViewUtils.class, FolioXmlReader.class, GetFolioInfo.class,
		FullscreenCustomVideoControls.class, FullscreenVideoActivity.class, HtmlLibraryFragment.class,
		HtmlLibraryView.class, HtmlAssetView.class, HttpUrlConnectionFactory.class, HttpUtils.class,
		ImageOverlayView.class, ImagePanOverlayView.class, ImageSequenceOverlayView.class,
		JavascriptEventToViewerGesture.class, JsApiMediator.class, JsonUtils.class, LibraryActivity.class,
		LibraryApi.class, LibraryApiMediator.class, LibraryModel.class, LibraryUpdate.class, LibraryViewModel.class,
		LoadPreview.class, LoggingService.class, MediaPlaybackManager.class, MediaUtils.class, MemoryManager.class,
		ModelObjectCache.class, MultiStateOverlayView.class, NativeLibraryFragment.class, NavigationController.class,
		NetworkUtils.class, NotificationHelper.class, OmnitureTracker.class, OperationFactory.class,
		OperationManager.class, OtherFolioPart.class, OverlayActionTasks.OpenLinkActionTask.class,
		OverlayActionTasks.ParallelActionTask.class, OverlayBindingActionService.class, OverlayStartTracker.class,
		OverlayTracker.class, PartDownload.class, PdfManager.class, PersistenceManager.class, PersistenceUtils.class,
		PreviewCachingStrategyFactory.class, PreferencesService.class, PurchasingServiceFactory.class, ReadingApi.class,
		ReadingApiMediator.class, RegisterReceipt.class, RendererFactory.class, RenditionUtils.class,
		ScrollableFrameOverlayView.class, ScrollerFactory.class, ScrollView2D.class, SdcardBrowserActivity.class,
		ViewerSdkService.SdkBinder.class, Section.class, SectionDownload.class, SectionUpdate.class,
		SettingsActivity.class, SettingsApi.class, SettingsFragment.class, SharedPreferencesFactory.class,
		SignalFactory.class, SignIn.class, SignOut.class, StorageLocation.class, StorageLocationFactory.class,
		StorageSelectorFragment.class, StorageUtils.class, InAppBrowserFragment.class, SlideshowAnimator.class,
		StackDownloadManager.class, StreamFactory.class, Subscription.class, Subscribe.class, TransactionApi.class,
		ThreadUtils.class, TocListAdapter.class, TocListView.class, TocListItemView.class, TrackerService.class,
		TrackerServiceUtils.class, UpgradeHelper.class, VideoOverlayTracker.class, VideoOverlayView.class,
		VideoOverlayViewModel.class, ViewControllerFactory.class, ViewerSdkService.class, ViewFactory.class,
		ViewFolio.class, WebOverlayView.class, WebViewActivity.class, WebViewUtils.class
		},
		staticInjections = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class,
			Folio.class, MuPdfLibrary.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class }, 
		library = true)
public class ApplicationModule
{
	// Set only by the one-argument constructor. Eight providers read it: the five unscoped ones,
	// the database helper, the download manager and the authentication provider.
	private MainApplication _app;

	// Keeps the application so the providers below can return it, its resources and its graph.
	public ApplicationModule(MainApplication application)
	{
		_app = application;
	}

	// Leaves _app null. The graph uses this constructor when it has to create the module itself.
	public ApplicationModule()
	{
	}

	// Returns the stored application unchanged. It is null if the module came from the no-argument
	// constructor.
	@Provides
	Application provideApplication()
	{
		return _app;
	}

	// Same object as provideApplication, under its concrete type.
	@Provides
	MainApplication provideMainApplication()
	{
		return _app;
	}

	// The application doubles as the Context, so the database helper receives an
	// application-scoped context.
	@Provides
	Context provideContext()
	{
		return _app;
	}

	// Fetched on every call, so injected code gets the graph the application currently holds.
	@Provides
	ObjectGraph provideGraph()
	{
		return _app.getApplicationGraph();
	}

	// Not scoped, so each request reads the resources from the application again.
	@Provides
	Resources provideResources()
	{
		return _app.getResources();
	}

    // Runs once per graph because of @Singleton.
    @Provides
    @Singleton
    ApplicationOpenHelper providesApplicationOpenHelper(final Context appContext)
    {
        // Registers the helper class with ORMLite's OpenHelperManager so that getHelper knows
        // which class to build.
        OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
        // getHelper returns ORMLite's shared helper, creating it from appContext if none exists
        // yet. ORMLite, not the graph, constructs the helper, so its fields are still uninjected
        // at this point.
        ApplicationOpenHelper applicationOpenHelper = OpenHelperManager.getHelper(appContext, ApplicationOpenHelper.class);

        //Make dagger inject the ApplicationOpenHelper as well
        _app.getApplicationGraph().inject(applicationOpenHelper);

        // The helper is fully set up only after the inject call above has filled its @Inject
        // fields.
        return applicationOpenHelper;
    }

	// One StackDownloadManager per graph, built with the application, serves every DownloadManager
	// injection.
	@Provides
	@Singleton
	DownloadManager provideDownloadManager()
	{
		// Binds the interface to StackDownloadManager, so callers depend only on DownloadManager.
		return new StackDownloadManager(_app);
	}

	// A single AnimatorSetFactory per graph.
	@Provides
	@Singleton
	AnimatorSetFactory provideAnimatorSetFactory()
	{
		return new AnimatorSetFactory();
	}

	// Looks up the system service through the static MainApplication.getAppContext(), not through
	// _app.
	@Provides
	@Singleton
	ConnectivityManager provideConnectivityManager() {
		// The cast is needed because getSystemService returns Object. CONNECTIVITY_SERVICE yields
		// a ConnectivityManager.
		return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	// The concrete implementation is picked once. Because the binding is @Singleton, later calls
	// get the same object even if the setting changes.
	@Provides
	@Singleton
	AuthenticationProvider provideAuthenticationProvider(final SettingsService settingsService) {
		// When the SettingsService flag is true, the DistributionService from the graph becomes
		// the AuthenticationProvider. Otherwise the EntitlementService does. Both classes appear
		// in the injects list, so the graph can build either one.
		return settingsService.isAdobeContentViewer() ? _app.getApplicationGraph().get(DistributionService.class)
				: _app.getApplicationGraph().get(EntitlementService.class);
	}

	// Configures and returns the process-wide ImageLoader. Because of @Singleton, the setup runs
	// once per graph.
	@Provides
	@Singleton
	ImageLoader provideImageLoader() {
		// Uses the static application context rather than _app, so this provider does not depend
		// on the constructor used.
		final Context context = MainApplication.getAppContext();

		// Images are cached on disk only. With memory caching off, decoded bitmaps are not kept in
		// the loader's memory cache by default.
		final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(false).build();
		// Worker threads run at NORM_PRIORITY - 2, which is 5 - 2 = 3, so image loading yields to
		// normal-priority threads such as the UI thread. The disk cache has no size limit and sits
		// in the app's own cache directory.
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.defaultDisplayImageOptions(imageOptions)
				.discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(context), new Md5FileNameGenerator() {
					// Example: "cover.jpg?v=2" and "cover.jpg?v=3" both hash to the name of
					// "cover.jpg", so they share one cache file. A URI without "?" makes indexOf
					// return -1, and the whole URI is hashed.
					@Override public String generate(String imageUri) {
						// Strip the query string so that it does not affect the cache file name
						int queryStart = imageUri.indexOf("?");
						// Because of this, a changed query alone does not force a fresh cache
						// entry: the first cached file keeps being served for the same path.
						return super.generate(queryStart >= 0 ? imageUri.substring(0, queryStart) : imageUri);
					}
				}
						))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		// Initialises the library's shared ImageLoader with this configuration. Code that calls
		// ImageLoader.getInstance() directly sees the same loader, but only once this provider has
		// run.
		ImageLoader.getInstance().init(config);
		return ImageLoader.getInstance();
	}

	// One shared scheduler per graph.
	@Provides
	@Singleton
	ScheduledExecutorService provideScheduledExecutor()
	{
		// Creates a pool that keeps six core threads. Its threads come from ThreadUtils' named
		// factory with the "ScheduledExecutor" label, so they are easy to tell apart in thread
		// dumps.
		return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
	}
}
