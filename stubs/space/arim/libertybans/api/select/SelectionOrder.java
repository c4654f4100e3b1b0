// Stand-in.
package space.arim.libertybans.api.select;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import space.arim.libertybans.api.PlayerVictim;
import space.arim.libertybans.api.PunishmentType;
import space.arim.libertybans.api.punish.Punishment;

/**
 * Type and victim start null, and a null one matches nothing here, whereas LibertyBans treats an
 * unset criterion as matching all.
 */
public record SelectionOrder(List<Punishment> punishments, PunishmentType type, PlayerVictim victim) {
  public SelectionOrder type(PunishmentType type) { return new SelectionOrder(punishments, type, victim); }
  public SelectionOrder victim(PlayerVictim victim) { return new SelectionOrder(punishments, type, victim); }
  public SelectionOrder build() { return this; }

  /**
   * Returns an already completed future and keeps expired punishments, unlike LibertyBans, which
   * by default selects only active ones.
   */
  public CompletableFuture<List<Punishment>> getAllSpecificPunishments() {
    return CompletableFuture.completedFuture(punishments.stream()
            .filter(p -> p.type() == type && p.victim().equals(victim)).toList());
  }
}
