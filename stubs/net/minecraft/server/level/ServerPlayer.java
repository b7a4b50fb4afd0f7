// Stand-in for the game's ServerPlayer: the server's side of the player, a type only (see README).
package net.minecraft.server.level;

public class ServerPlayer {
}
