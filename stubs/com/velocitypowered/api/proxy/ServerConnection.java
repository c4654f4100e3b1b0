// Stand-in.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Doubles as the RegisteredServer, unlike Velocity, where a ServerConnection hands out its server
 * through getServer.
 */
public record ServerConnection(ServerInfo getServerInfo, List<byte[]> received) implements RegisteredServer {
  public ServerConnection(String name) { this(new ServerInfo(name), new CopyOnWriteArrayList<>()); }

  /**
   * Records and prints each payload instead of sending it, and returns void where Velocity returns
   * whether it was sent.
   */
  public void sendPluginMessage(ChannelIdentifier channel, byte[] data) {
    received.add(data);
    System.out.println(getServerInfo.getName() + " got " + Arrays.toString(data));
  }
}
