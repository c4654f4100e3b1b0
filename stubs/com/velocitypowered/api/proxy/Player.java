// Stand-in.
package com.velocitypowered.api.proxy;

import java.util.Optional;
import java.util.UUID;

/**
 * A class whose public server field backs getCurrentServer, where Velocity's Player is an
 * interface.
 */
public class Player {
  private final UUID uuid = UUID.randomUUID();
  public volatile ServerConnection server;

  public Player(ServerConnection server) { this.server = server; }
  public UUID getUniqueId() { return uuid; }
  public Optional<ServerConnection> getCurrentServer() { return Optional.ofNullable(server); }
}
