/*
 * Starts loading two signals in the background as soon as it is created, and later returns
 * whichever results have succeeded, falling back to each provider's default. create always submits
 * the secondary load. It submits the primary load only when the config is enabled, and otherwise
 * stores an already-completed primary default. Load failures are reported through the event
 * reporter on the same executor.
 */
package ads.internal.cache;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.AsyncResult;
import tasks.AsyncResults;

public final class SignalLoader  {
  public final SignalProvider primaryProvider;
  public final SignalProvider secondaryProvider;
  public final Context context;
  public final Executor executor;
  public final SignalConfig config;
  public final EventReporter reporter;
  public AsyncResult<Signal> primarySignalFuture;
  public AsyncResult<Signal> secondarySignalFuture;

  public SignalLoader(
      Context context,
      Executor executor,
      EventReporter reporter,
      SignalConfig config,
      PrimarySignalProvider primarySignalProvider,
      SecondarySignalProvider secondarySignalProvider) {
    this.context = context;
    this.executor = executor;
    this.reporter = reporter;
    this.config = config;
    this.primaryProvider = primarySignalProvider;
    this.secondaryProvider = secondarySignalProvider;
  }

  /**
   * Use this rather than the constructor: the constructor leaves both futures null, and getSignal
   * would then throw NullPointerException.
   */
  public static SignalLoader create(
      Context context, Executor executor, EventReporter reporter, SignalConfig config) {
    SignalLoader instance =
        new SignalLoader(context, executor, reporter, config, new PrimarySignalProvider(), new SecondarySignalProvider());
    if (instance.config.isEnabled()) {
      instance.primarySignalFuture = instance.submitAsync(() -> instance.primaryProvider.load(instance.context));
    } else {
      instance.primarySignalFuture = AsyncResults.completed(instance.primaryProvider.getDefault());
    }
    instance.secondarySignalFuture = instance.submitAsync(() -> instance.secondaryProvider.load(instance.context));
    return instance;
  }

  /** Returns the result of the future, or the default value if the future has not succeeded. */
  public static Signal resolveOrDefault(
      AsyncResult<Signal> future, Signal defaultValue) {
    // Does not block: a load that is still running yields the default just like a failed one.
    if (!future.isSuccessful()) {
      return defaultValue;
    }
    return future.getResult();
  }

  /**
   * Repeated calls may return different values once the background load finishes.
   */
  public final Signal getSignal() {
    return resolveOrDefault(primarySignalFuture, primaryProvider.getDefault());
  }

  public final Signal getSecondarySignal() {
    return resolveOrDefault(secondarySignalFuture, secondaryProvider.getDefault());
  }

  public final AsyncResult<Signal> submitAsync(
      Callable<Signal> submittable) {
    AsyncResult<Signal> future =
        AsyncResults.submit(executor, submittable);
    // The failure listener runs on the same executor that ran the load.
    future.addFailureListener(
        executor,
        e -> {
          // Restores the thread's interrupt flag so the interruption is not lost after it is
          // reported.
          if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
          }
          // Reports with a fixed event code and -1 in place of a numeric value.
          reporter.report(2025, -1L, e);
        });
    return future;
  }
}
