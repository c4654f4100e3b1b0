// Stand-in.
package com.velocitypowered.api.event.player;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;

/**
 * Has no getPreviousServer, which Velocity's ServerConnectedEvent also offers.
 */
public record ServerConnectedEvent(Player getPlayer, RegisteredServer getServer) {}
