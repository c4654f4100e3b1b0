// Stand-in.
package space.arim.omnibus;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class OmnibusProvider {
  private static final OmnibusProvider INSTANCE = new OmnibusProvider();

  /**
   * A public map filled directly, where Omnibus registers providers through its registry with
   * priorities.
   */
  public final Map<Class<?>, Object> providers = new HashMap<>();

  /**
   * Returns this object, where Omnibus hands out separate Omnibus and Registry objects.
   */
  public static OmnibusProvider getOmnibus() { return INSTANCE; }
  public OmnibusProvider getRegistry() { return this; }
  public <T> Optional<T> getProvider(Class<T> type) { return Optional.ofNullable(type.cast(providers.get(type))); }
}
