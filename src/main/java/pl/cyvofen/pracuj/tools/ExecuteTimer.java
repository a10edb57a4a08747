package pl.cyvofen.pracuj.tools;

import android.os.Handler;

import java.lang.ref.WeakReference;

import pl.cyvofen.pracuj.tools.utils.function.Consumer;

/**
 * Each startDelayTask cancels the pending run, so only the last consumer runs, delay ms later (600
 * by default).
 */
public class ExecuteTimer extends Handler {
  private long delay = 600; //default delay
  private Runnable postRunnable;
  private WeakReference<Consumer> consumerWeakReference;

  /**
   * Binds to the constructing thread's Looper, and consumers run on that thread.
   */
  public ExecuteTimer() {
    this.consumerWeakReference = new WeakReference<>(null);
    postRunnable = () -> {
      Consumer consumer = consumerWeakReference.get();
      if (consumer != null) {
        consumer.apply();
      }
    };
  }

  public ExecuteTimer(long delay) {
    this.consumerWeakReference = new WeakReference<>(null);
    postRunnable = () -> {
      Consumer consumer = consumerWeakReference.get();
      if (consumer != null) {
        consumer.apply();
      }
    };
    this.delay = delay;
  }

  public void cancelActiveTask() {
    removeCallbacks(postRunnable);
  }

  public void startDelayTask(Consumer consumer) {
    removeCallbacks(postRunnable);
    // The consumer is held weakly; with no other reference it may be collected and the run
    // silently skipped.
    consumerWeakReference = new WeakReference<>(consumer);
    postDelayed(postRunnable, delay);
  }
}
