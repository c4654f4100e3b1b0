// Stand-in.
package space.arim.libertybans.api;

import java.util.UUID;

/**
 * Accessor is uuid(), where LibertyBans names it getUUID().
 */
public record PlayerVictim(UUID uuid) {
  public static PlayerVictim of(UUID uuid) { return new PlayerVictim(uuid); }
}
