/*
 * Builds a NetClient backed by a three-thread pool and initializes it in the constructor, so the
 * client is ready once construction returns.
 */
package app.async;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class NetworkClientHolder {
   @Nullable
   public final NetClient client;

   public NetworkClientHolder(@NonNull Context context) {
      ExecutorService service = Executors.newFixedThreadPool(3);
      // Executors.newFixedThreadPool returns a ThreadPoolExecutor, which is neither listening nor
      // scheduled, so the ExecutorAdapter branch is the one taken.
      ListeningExecutorService executor;
      if (service instanceof ListeningExecutorService) {
         executor = (ListeningExecutorService)service;
      } else if (service instanceof ScheduledExecutorService) {
         executor = new ScheduledExecutorAdapter((ScheduledExecutorService)service);
      } else {
         executor = new ExecutorAdapter(service);
      }

      NetClient netClient = new NetClient(context, executor);
      new logging.TagLogger("BaseNetUtils", null);
      this.client = netClient;
      this.client.initialize();
   }
}
