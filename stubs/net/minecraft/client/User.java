// Stand-in for the game's User: the player's name (see README).
package net.minecraft.client;

public record User(String name) {
    public String m_92546_() {
        return name;
    }
}
