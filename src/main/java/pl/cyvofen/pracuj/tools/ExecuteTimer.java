/*
 * Debounces work on the Looper of the thread that builds it. Each startDelayTask cancels any
 * pending run and schedules the new consumer after the delay, 600 ms by default, so only the last
 * consumer of a burst runs.
 */
package pl.cyvofen.pracuj.tools;

import android.os.Handler;

import java.lang.ref.WeakReference;

import pl.cyvofen.pracuj.tools.utils.function.Consumer;

public class ExecuteTimer extends Handler {
  private long delay = 600; //default delay
  private Runnable postRunnable;
  private WeakReference<Consumer> consumerWeakReference;
  /**
   * Strong reference that keeps the weakly held consumer alive while it waits; the runnable clears
   * it before invoking.
   */
  private Consumer pendingConsumer;

  public ExecuteTimer() {
    this.consumerWeakReference = new WeakReference<>(null);
    postRunnable = () -> {
      Consumer consumer = consumerWeakReference.get();
      pendingConsumer = null;
      if (consumer != null) {
        consumer.apply();
      }
    };
  }

  public ExecuteTimer(long delay) {
    this.consumerWeakReference = new WeakReference<>(null);
    postRunnable = () -> {
      Consumer consumer = consumerWeakReference.get();
      pendingConsumer = null;
      if (consumer != null) {
        consumer.apply();
      }
    };
    this.delay = delay;
  }

  public void cancelActiveTask() {
    removeCallbacks(postRunnable);
    pendingConsumer = null;
  }

  public void startDelayTask(Consumer consumer) {
    removeCallbacks(postRunnable);
    // The consumer is held strongly until it runs or the task is cancelled.
    pendingConsumer = consumer;
    consumerWeakReference = new WeakReference<>(consumer);
    postDelayed(postRunnable, delay);
  }
}
