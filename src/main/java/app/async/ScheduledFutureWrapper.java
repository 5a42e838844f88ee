/*
 * Exposes a listenable future as a ScheduledFuture. Result handling goes to the wrapped future,
 * while delay and ordering come from the scheduled delegate.
 */
package app.async;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends ForwardingFuture implements ScheduledFuture {
   public final ScheduledFuture delegate;

   public ScheduledFutureWrapper(com.google.common.util.concurrent.ListenableFuture future, ScheduledFuture scheduled) {
      super(future);
      this.delegate = scheduled;
   }

   @Override
   public final int compareTo(Object other) {
      return this.delegate.compareTo((Delayed)other);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.delegate.getDelay(unit);
   }

   /**
    * The scheduled task is cancelled only if cancelling the wrapped future succeeded, and the
    * return value reflects the wrapped future alone.
    */
   @Override
   public final boolean cancel(boolean mayInterrupt) {
      boolean cancelled = this.wrapped.cancel(mayInterrupt);
      if (cancelled) {
         this.delegate.cancel(mayInterrupt);
      }

      return cancelled;
   }
}
