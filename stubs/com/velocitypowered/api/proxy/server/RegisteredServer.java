// Stand-in.
package com.velocitypowered.api.proxy.server;

public interface RegisteredServer {
  ServerInfo getServerInfo();

  /**
   * Lacks the address that Velocity's top-level ServerInfo also carries.
   */
  record ServerInfo(String getName) {}
}
