// Stand-in for the game's LocalPlayer: only the members the mod calls (see README).
package net.minecraft.client.player;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public double x, y, z;
    private final Consumer<String> connection;

    /** connection: the server's side, which gets each chat line the player sends. */
    public LocalPlayer(Consumer<String> connection) {
        this.connection = connection;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** Shows a message to the player: printed. */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[chat] " + message.getString());
    }

    /** Sends a chat line to the server; one starting with / is a command. */
    public void m_108739_(String message) {
        connection.accept(message);
    }
}
