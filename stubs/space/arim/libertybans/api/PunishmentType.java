// Stand-in.
package space.arim.libertybans.api;

/**
 * Holds only MUTE, where LibertyBans also has BAN, WARN and KICK.
 */
public enum PunishmentType { MUTE }
