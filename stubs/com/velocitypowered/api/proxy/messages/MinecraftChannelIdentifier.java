// Stand-in.
package com.velocitypowered.api.proxy.messages;

public record MinecraftChannelIdentifier(String id) implements ChannelIdentifier {
  /**
   * Accepts any string, unlike Velocity, which rejects ids not in namespace:name form.
   */
  public static MinecraftChannelIdentifier from(String id) { return new MinecraftChannelIdentifier(id); }
}
