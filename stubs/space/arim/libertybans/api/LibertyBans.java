// Stand-in.
package space.arim.libertybans.api;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import space.arim.libertybans.api.punish.Punishment;
import space.arim.libertybans.api.select.SelectionOrder;
import space.arim.omnibus.OmnibusProvider;

public class LibertyBans {
  private final List<Punishment> punishments = new ArrayList<>();

  /**
   * Registers itself as the provider on construction; the real LibertyBans is an interface reached
   * through the Omnibus registry.
   */
  public LibertyBans() { OmnibusProvider.getOmnibus().providers.put(LibertyBans.class, this); }

  /**
   * Not part of the LibertyBans API, where punishments are drafted and enacted; this only appends
   * to the list.
   */
  public void mute(UUID uuid, Instant end) {
    punishments.add(new Punishment(PunishmentType.MUTE, PlayerVictim.of(uuid), end));
  }

  public LibertyBans getSelector() { return this; }
  /**
   * The order shares the live list, so later punishments still show up.
   */
  public SelectionOrder selectionBuilder() { return new SelectionOrder(punishments, null, null); }
}
