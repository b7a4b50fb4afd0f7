// Stand-in for the game's Button: only the members the mod calls and the launcher presses (see README).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    private final int x, y;
    private final Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.message = message;
        this.onPress = onPress;
    }

    public Component m_6035_() {
        return message;
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "button [" + message.getString() + "] " + x + "," + y;
    }
}
