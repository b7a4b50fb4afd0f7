// Stand-in for the game's CommandSourceStack: only the members the mod calls (see README).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final Object entity;

    /** entity: the player running the command, or null for the server console. */
    public CommandSourceStack(Object entity) {
        this.entity = entity;
    }

    public Object m_81373_() {
        return entity;
    }

    /** Sends failure text to the source: printed. */
    public void m_81352_(Component message) {
        System.out.println("[failure] " + message.getString());
    }
}
