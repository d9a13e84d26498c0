/*
 * Application subclass that keeps static references to itself, its context and the current
 * activity, so other classes can reach them without a Context. On creation it stores those
 * references first. It then builds the Dagger object graph from the modules, injects static fields
 * and runs the viewer upgrade, and only after that calls the framework's onCreate. Constructors
 * that call getApplication().getApplicationGraph() depend on this having finished.
 */
package de.obtalor.mammamia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import dagger.ObjectGraph;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.persistence.UpgradeHelper;
import de.obtalor.mammamia.utils.Version;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application {

    public static final Version VIEWER_VERSION = new Version(32, 5, 6);
    public static final Version MINIMUM_PARSEABLE_FORMAT_VERSION = new Version(1, 7);
    private static MainApplication _application;
    private static Context _context;
    private static Activity _currentActivity;
    private ObjectGraph _graph;

    @Override
    public void onCreate() {
        // Set before init, so code running during graph creation or the upgrade can already read
        // them.
        MainApplication._context = getApplicationContext();
        MainApplication._application = this;
        this.init();

        super.onCreate();
    }

    protected void init() {
        this._graph = ObjectGraph.create(this.getModules().toArray());
        this._graph.injectStatics();
        this.getApplicationGraph().get(UpgradeHelper.class).upgradeViewer();
    }

    /**
     * Subclasses can override this to add or replace modules. The default holds only
     * ApplicationModule.
     */
    protected List<Object> getModules() {
        return Arrays.asList(new ApplicationModule(this));
    }

    public static Context getAppContext() {
        return _context;
    }

    public static Activity getCurrentActivity() {
        return MainApplication._currentActivity;
    }

    public static void setCurrentActivity(final Activity currentActivity) {
        // Stores whatever it is given, including null, without checking.
        DpsLog.d(DpsLogCategory.ACTIVITY, "MainApplication.setCurrentActivity(): %s", currentActivity);
        MainApplication._currentActivity = currentActivity;
    }

    public static MainApplication getApplication() {
        return _application;
    }

    public static String getResourceString(int resourceStringId) {
        return getAppContext().getResources().getString(resourceStringId);
    }

    /**
     * @return the _graph
     */
    public ObjectGraph getApplicationGraph() {
        return _graph;
    }
}
