// Stand-in for the game's Component: chat and label text (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
