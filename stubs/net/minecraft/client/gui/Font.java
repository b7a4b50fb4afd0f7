// Stand-in for the game's Font: text is printed with its position, not drawn (see README).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class Font {
    public void m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        m_92883_(poseStack, text.getString(), x, y, color);
    }

    /** Six pixels a character, the width of most of the game's glyphs. */
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }

    public void m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        System.out.println("text " + (int) x + "," + (int) y + ": " + text);
    }
}
