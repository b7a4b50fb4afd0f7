// Stand-in for the game's EditBox: only the members the mod calls and the launcher types into (see README).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    public boolean f_93624_ = true;
    private final int x, y;
    private final Component message;
    private int maxLength = 32;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public Component m_6035_() {
        return message;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94194_(boolean visible) {
        f_93624_ = visible;
    }

    /** Text past the maximum length is cut off. */
    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public String toString() {
        return "box " + message.getString() + " " + x + "," + y + ": " + value;
    }
}
