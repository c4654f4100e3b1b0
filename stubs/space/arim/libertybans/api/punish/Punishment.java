// Stand-in.
package space.arim.libertybans.api.punish;

import java.time.Instant;

import space.arim.libertybans.api.PlayerVictim;
import space.arim.libertybans.api.PunishmentType;

public record Punishment(PunishmentType type, PlayerVictim victim, Instant end) {
  /**
   * Has no notion of a permanent punishment, which in LibertyBans never expires.
   */
  public boolean isExpired() { return !Instant.now().isBefore(end); }
}
