package de.obtalor.mammamia.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadUtils {

  @Inject
  public ThreadUtils() { }

  /**
   * @return a factory whose threads carry the given name
   */
  public static ThreadFactory getNamedThreadFactory(final String name) {
    // Every thread gets the same name. The factory does not number them.
    return new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
      }
    };
  }

  /**
   * Runs the runnable now when called on the main thread, else posts it to the main thread.
   */
  public void runOnUiThread(Runnable runnable) {
    // On the main thread the runnable finishes before this method returns. From any other thread
    // it runs later, in the main looper's queue order.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }
}
