/*
 * Checks the mod's wiring once the launcher has loaded it: the message and the /home command are
 * registered, a player's /home opens the screen while the console's fails, the H key opens it, and
 * mods.toml carries the @Mod id.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import launcher.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.Test;

class HomeModTest extends GameTest {
    @Test
    void loadingTheModRegistersTheMessageAndTheCommand() {
        // The message is the first one registered on the channel, so it gets id 0.
        assertEquals(0, OpenHomeGUIMessage.CHANNEL.messages.get(OpenHomeGUIMessage.class).id());
        assertTrue(Launcher.dispatcher.commands.containsKey("home"));
    }

    @Test
    void homeFromThePlayerOpensTheScreenThroughTheChannel() throws InterruptedException {
        String shown = play("/home", "show");
        // An open HomeScreen shows that the message made it through the channel to the client
        // handler.
        assertInstanceOf(HomeScreen.class, Minecraft.m_91087_().screen);
        assertTrue(shown.contains("button [关闭] 210,240\nbutton [新建家园] 410,240\nbutton [导入] 10,240\n"
                + "button [导出] 80,240\ntext 195,15: Home Management\n"), shown);
    }

    @Test
    void homeFromTheConsoleOnlyFails() throws InterruptedException {
        assertEquals("[failure] This command can only be executed by a player\n", play("console /home"));
        // A failed console command leaves no screen open.
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void theHKeyOpensTheScreen() throws InterruptedException {
        // key h records a press for the H binding and posts a key event, which the mod answers by
        // opening the screen.
        play("key h");
        assertInstanceOf(HomeScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void modsTomlNamesTheModId() throws IOException {
        String toml = new String(HomeMod.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(toml.contains("modId=\"" + HomeMod.class.getAnnotation(Mod.class).value() + "\""));
    }
}
