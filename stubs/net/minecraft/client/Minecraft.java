// Stand-in for the game's client: only the members the mod calls and the launcher sets (see README).
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public LocalPlayer f_91074_;
    public Screen screen;
    private final User user;

    public Minecraft(File gameDirectory, User user) {
        this.f_91069_ = gameDirectory;
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    /** Opens a screen at the game's scaled size for 1920 x 1080, or closes the open one with null. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(480, 270);
        }
    }
}
