// Stand-in for the game's client: only the members the mod calls and the launcher sets (see README).
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public LocalPlayer f_91074_;
    public Screen screen;
    private final User user;
    /** The thread that started the client; screens are only changed on it. */
    public final Thread gameThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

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

    /** Runs the task now on the game thread, else queues it for the game thread's next runAllTasks. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == gameThread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    public void runAllTasks() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }

    /** Opens a screen at the game's scaled size for 1920 x 1080, or closes the open one with null. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(480, 270);
        }
    }
}
