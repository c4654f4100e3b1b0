/*
 * Velocity proxy plugin that tells each player's backend server, over the libertyvoicemute:main
 * plugin channel, whether LibertyBans holds an unexpired mute against them. Initialization
 * registers the channel, looks up the LibertyBans API and starts a one-second poll that sends only
 * when a player's state differs from the value cached in lastKnownMuted. Each server connection
 * also schedules two delayed pushes that send unconditionally. libertyBans is assigned only in
 * onInit, so isMuted depends on that having run.
 */
package io.github.bratatix.velocity;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.ServerConnectedEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.ServerConnection;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.messages.MinecraftChannelIdentifier;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import space.arim.libertybans.api.LibertyBans;
import space.arim.libertybans.api.PlayerVictim;
import space.arim.libertybans.api.PunishmentType;
import space.arim.libertybans.api.punish.Punishment;
import space.arim.libertybans.api.select.SelectionOrder;
import space.arim.omnibus.OmnibusProvider;

@Plugin(
  id = "libertyvoicemute",
  name = "LibertyVoiceMute",
  version = "1.0.0"
)
public final class LibertyVoiceMuteVelocity {

  private static final ChannelIdentifier CHANNEL =
          MinecraftChannelIdentifier.from("libertyvoicemute:main");

  private final ProxyServer proxy;
  private LibertyBans libertyBans;
  /**
   * Last mute state sent per player UUID; a missing entry makes the next poll send regardless of
   * value.
   */
  private final ConcurrentHashMap<UUID, Boolean> lastKnownMuted = new ConcurrentHashMap<>();

  @Inject
  public LibertyVoiceMuteVelocity(ProxyServer proxy) {
    this.proxy = proxy;
  }

  @Subscribe
  public void onInit(ProxyInitializeEvent e) {
    proxy.getChannelRegistrar().register(CHANNEL);

    // If no LibertyBans provider is registered this throws, so the polling task below is never
    // scheduled.
    libertyBans = OmnibusProvider.getOmnibus().getRegistry()
            .getProvider(LibertyBans.class)
            .orElseThrow(() -> new IllegalStateException("LibertyBans API not found."));

    // Every second, push mute state changes to whichever backend the player is on.
    proxy.getScheduler().buildTask(this, () -> {
      for (Player p : proxy.getAllPlayers()) {
        Optional<ServerConnection> cur = p.getCurrentServer();
        if (cur.isEmpty()) continue;

        boolean muted = isMuted(p.getUniqueId());
        Boolean prev = lastKnownMuted.put(p.getUniqueId(), muted);
        // The poll compares only against the cache, so after a server switch with an unchanged
        // state it would not resend; the connect pushes cover that case.
        if (prev == null || prev != muted) {
          sendPayload(cur.get(), muted);
        }
      }
    }).repeat(1, TimeUnit.SECONDS).schedule();
  }

  @Subscribe
  public void onServerConnected(ServerConnectedEvent e) {
    Player p = e.getPlayer();
    RegisteredServer connectedTo = e.getServer();
    // Push the current state twice, after 500 ms and after 2500 ms
    proxy.getScheduler().buildTask(this, () -> pushOnConnect(p, connectedTo))
            .delay(500, TimeUnit.MILLISECONDS).schedule();
    proxy.getScheduler().buildTask(this, () -> pushOnConnect(p, connectedTo))
            .delay(2500, TimeUnit.MILLISECONDS).schedule();
  }

  private void pushOnConnect(Player p, RegisteredServer expected) {
    Optional<ServerConnection> cur = p.getCurrentServer();
    if (cur.isEmpty()) return;
    // If the player has since moved to another server, that server's own connect event schedules
    // its pushes, so this one is dropped.
    if (!cur.get().getServerInfo().getName().equals(expected.getServerInfo().getName())) return;

    boolean muted = isMuted(p.getUniqueId());
    lastKnownMuted.put(p.getUniqueId(), muted);
    sendPayload(cur.get(), muted);
  }

  private void sendPayload(ServerConnection to, boolean muted) {
    // 3-byte payload: 1, 2, then the muted flag
    byte[] payload = new byte[]{1, 2, (byte) (muted ? 1 : 0)};
    to.sendPluginMessage(CHANNEL, payload);
  }

  private boolean isMuted(UUID uuid) {
    SelectionOrder order = libertyBans.getSelector()
            .selectionBuilder()
            .type(PunishmentType.MUTE)
            .victim(PlayerVictim.of(uuid))
            .build();
    // join blocks the scheduler thread until the query completes, once per online player per poll.
    List<Punishment> active = order.getAllSpecificPunishments().toCompletableFuture().join();
    // An empty result, or only expired mutes, yields false.
    return active.stream().anyMatch(p -> !p.isExpired());
  }
}
