// Stand-in: does the proxy's part.
package example;

import com.velocitypowered.api.event.player.ServerConnectedEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.ServerConnection;
import io.github.bratatix.velocity.LibertyVoiceMuteVelocity;

import java.time.Instant;

import space.arim.libertybans.api.LibertyBans;

public final class Example {
  public static void main(String[] args) throws Exception {
    run(args);
  }

  public static ProxyServer run(String... servers) throws Exception {
    LibertyBans libertyBans = new LibertyBans();
    ProxyServer proxy = new ProxyServer();
    // Each name becomes one player already attached to a server of that name; a real proxy creates
    // players only as clients log in.
    for (String name : servers) proxy.players.add(new Player(new ServerConnection(name)));
    libertyBans.mute(proxy.players.get(0).getUniqueId(), Instant.now().plusSeconds(3));

    LibertyVoiceMuteVelocity plugin = new LibertyVoiceMuteVelocity(proxy);
    // Calls the handlers directly, init first, where Velocity would dispatch these events to
    // @Subscribe methods through its event manager.
    plugin.onInit(new ProxyInitializeEvent());
    for (Player p : proxy.players) plugin.onServerConnected(new ServerConnectedEvent(p, p.server));
    // Waits a fixed five seconds, past the three-second mute, in place of a proxy that keeps
    // running.
    Thread.sleep(5000);
    return proxy;
  }
}
