// Stand-in for the game's FriendlyByteBuf: the mod's message writes no bytes, so it holds none (see README).
package net.minecraft.network;

public class FriendlyByteBuf {
}
