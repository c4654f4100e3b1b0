// Stand-in.
package com.velocitypowered.api.proxy.messages;

/**
 * Lacks getId, which Velocity's ChannelIdentifier declares.
 */
public interface ChannelIdentifier {}
