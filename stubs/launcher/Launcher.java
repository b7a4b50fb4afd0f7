// Stand-in for the game's launcher: it loads the mod, starts a world and feeds it a player's input (see README).
package launcher;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.example.HomeMod;

public class Launcher {
    public static CommandDispatcher<CommandSourceStack> dispatcher;
    private static MinecraftServer server;
    private static ServerPlayer player;

    /** Arguments: game directory, player name, level name. */
    public static void main(String[] args) throws IOException, InterruptedException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Configurator.setRootLevel(Level.INFO);
        load();
        startWorld(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Dev",
                args.length > 2 ? args[2] : "world");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            input(line);
        }
        stopWorld();
    }

    /** Constructs the mod as the loader does, then runs its setup on the mod bus. */
    public static void load() {
        new HomeMod();
        // Real Forge dispatches these setup events to the mods in parallel on worker threads; here
        // both run on the calling thread, common setup first.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    /** The player joins the world in <game dir>/saves/<level name>. */
    public static void startWorld(File gameDirectory, String playerName, String levelName) {
        // The real game runs its integrated server on a thread of its own; here client and server
        // share the calling thread, so a chat line reaches the commands at once.
        new Minecraft(gameDirectory, new User(playerName)).f_91074_ = new LocalPlayer(Launcher::chat);
        player = new ServerPlayer();
        dispatcher = new CommandDispatcher<>();
        server = new MinecraftServer(new File(gameDirectory, "saves/" + levelName).toPath(), new WorldData(levelName));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        // Real Forge fires RegisterCommandsEvent while the server loads its resources, before
        // ServerStartingEvent; here it comes after, on a dispatcher made new for each world.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void stopWorld() {
        Minecraft.m_91087_().m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    /** The server's side of a chat line from the player. */
    private static void chat(String line) {
        if (!command(line, player)) {
            System.out.println("sent: " + line);
        }
    }

    /** Runs a /command line from the entity (null for the console); false when no registered command has it. */
    private static boolean command(String line, ServerPlayer entity) {
        return line.startsWith("/") && dispatcher.execute(line.substring(1), new CommandSourceStack(entity));
    }

    /** One line of the player's input; see README. */
    public static void input(String line) throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Minecraft client = Minecraft.m_91087_();
        String[] words = line.trim().split(" ");
        String input = line.startsWith("/") ? "/" : words[0];
        if (client.screen == null && List.of("show", "scroll", "click", "type").contains(input)) {
            input = "no screen";
        }
        switch (input) {
            case "/" -> client.f_91074_.m_108739_(line);
            case "console" -> {
                String typed = line.trim().substring("console".length()).trim();
                if (!command(typed, null)) {
                    System.out.println("Unknown command: " + typed);
                }
            }
            case "key" -> {
                int key = InputConstants.m_84851_("key.keyboard." + words[1]).m_84873_();
                // A press counts for a binding only while no screen is open, as in the game.
                for (KeyMapping mapping : ClientRegistry.BINDINGS) {
                    if (client.screen == null && mapping.key == key) {
                        mapping.clickCount++;
                    }
                }
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
            case "move" -> {
                client.f_91074_.x = Double.parseDouble(words[1]);
                client.f_91074_.y = Double.parseDouble(words[2]);
                client.f_91074_.z = Double.parseDouble(words[3]);
            }
            case "no screen" -> System.out.println("no screen is open");
            case "show" -> client.screen.m_6305_(new PoseStack(), 0, 0, 0);
            case "scroll" -> client.screen.m_6050_(0, 0, Double.parseDouble(words[1]));
            case "click" -> client.screen.f_169369_.stream()
                    .filter(w -> w instanceof Button button && button.m_6035_().getString().equals(words[1]))
                    .skip(words.length > 2 ? Integer.parseInt(words[2]) - 1 : 0).findFirst()
                    .ifPresentOrElse(w -> ((Button) w).press(), () -> System.out.println("no button " + words[1]));
            case "type" -> {
                String[] typed = line.trim().split(" ", 3);
                client.screen.f_169369_.stream()
                        .filter(w -> w instanceof EditBox box && box.f_93624_ && box.m_6035_().getString().equals(typed[1]))
                        .findFirst().ifPresentOrElse(w -> ((EditBox) w).m_94144_(typed.length > 2 ? typed[2] : ""),
                                () -> System.out.println("no box " + typed[1]));
            }
            case "" -> {
            }
            default -> System.out.println("unknown input: " + line);
        }
        // A player reads the chat before typing on: wait for what this line started, such as an export.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && !thread.isDaemon()) {
                // The real game joins no thread after an input; here a thread still running after
                // the wait is left running, and the line's tasks run anyway.
                thread.join(5000);
            }
        }
        // Then the game thread runs what they handed to it.
        client.runAllTasks();
    }
}
