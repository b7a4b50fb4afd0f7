// Stand-in for the game's Screen: keeps its widgets and prints what it draws (see README).
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_ = new Font();
    public final List<Object> f_169369_ = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** How the client opens a screen: its size, then a fresh init. */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {
    }

    /** Widgets belong to the game thread: a change from another thread fails here instead of racing the game. */
    protected void m_169413_() {
        if (Thread.currentThread() != Minecraft.m_91087_().gameThread) {
            throw new IllegalStateException("screen changed off the game thread");
        }
        f_169369_.clear();
    }

    protected <T> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    protected void m_169411_(Object widget) {
        f_169369_.remove(widget);
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void m_7333_(PoseStack poseStack) {
    }

    /** Draws the widgets, one printed line each; a hidden box is not drawn. */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        for (Object widget : f_169369_) {
            if (!(widget instanceof EditBox box) || box.f_93624_) {
                System.out.println(widget);
            }
        }
    }

    public boolean m_7043_() {
        return true;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }
}
