// Stand-in.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.proxy.messages.ChannelIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProxyServer {
  public final List<Player> players = new ArrayList<>();

  public List<Player> getAllPlayers() { return players; }
  /**
   * Returns the proxy itself, where Velocity's getChannelRegistrar and getScheduler return
   * separate registrar and scheduler objects.
   */
  public ProxyServer getChannelRegistrar() { return this; }
  public ProxyServer getScheduler() { return this; }
  /**
   * Ignores the identifiers, so nothing is registered.
   */
  public void register(ChannelIdentifier... ids) {}
  /**
   * Ignores the plugin, which Velocity uses as the task's owner.
   */
  public Task buildTask(Object plugin, Runnable task) { return new Task(task, 0, 0); }

  public record Task(Runnable task, long delayMillis, long periodMillis) {
    public Task delay(long n, TimeUnit unit) { return new Task(task, unit.toMillis(n), periodMillis); }
    public Task repeat(long n, TimeUnit unit) { return new Task(task, delayMillis, unit.toMillis(n)); }

    /**
     * Returns nothing, unlike Velocity's ScheduledTask, so a task cannot be cancelled; with no
     * repeat it runs once, otherwise it sleeps the period after each run until the JVM exits.
     */
    public void schedule() {
      Thread thread = new Thread(() -> {
        try {
          Thread.sleep(delayMillis);
          do {
            task.run();
            Thread.sleep(periodMillis);
          } while (periodMillis > 0);
        } catch (InterruptedException stopped) {}
      });
      thread.setDaemon(true);
      thread.start();
    }
  }
}
