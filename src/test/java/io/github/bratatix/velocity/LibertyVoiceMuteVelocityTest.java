/*
 * Runs Example with two servers, then compares every payload each server connection recorded, in
 * order.
 */
package io.github.bratatix.velocity;

import static org.junit.Assert.assertEquals;

import example.Example;

import java.util.Arrays;

import org.junit.Test;

public class LibertyVoiceMuteVelocityTest {

  @Test
  public void sendsMuteStateOnConnectAndOnChangeOnly() throws Exception {
    var proxy = Example.run("lobby", "hub");
    // Player 0 is the one Example mutes for three seconds; player 1 is never muted.
    assertEquals("[[1, 2, 1], [1, 2, 1], [1, 2, 1], [1, 2, 0]]",
            Arrays.deepToString(proxy.players.get(0).server.received().toArray()));
    assertEquals("[[1, 2, 0], [1, 2, 0], [1, 2, 0]]",
            Arrays.deepToString(proxy.players.get(1).server.received().toArray()));
  }
}
