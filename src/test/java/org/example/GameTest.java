package org.example;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import launcher.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays the player Dev in a new world of a new game directory, through the launcher. */
abstract class GameTest {
    static {
        // The loader loads the mod once a game; the tests share one game.
        Launcher.load();
    }

    @TempDir
    File gameDirectory;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream console;

    @BeforeEach
    void startWorld() {
        console = System.out;
        System.setOut(new PrintStream(output, true, UTF_8));
        Launcher.startWorld(gameDirectory, "Dev", "world");
    }

    @AfterEach
    void stopWorld() {
        Launcher.stopWorld();
        System.setOut(console);
    }

    /** Feeds the input lines to the launcher; returns what was printed since the last call. */
    String play(String... lines) throws InterruptedException {
        for (String line : lines) {
            Launcher.input(line);
        }
        String printed = output.toString(UTF_8);
        output.reset();
        return printed;
    }

    /** The level's homes.json. */
    JsonObject stored(String level) throws IOException {
        File file = new File(gameDirectory, "saves/" + level + "/home-data/" + level + "/homes.json");
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    JsonObject storedHome(int index) throws IOException {
        return stored("world").getAsJsonObject("Dev").getAsJsonArray("homes").get(index).getAsJsonObject();
    }
}
