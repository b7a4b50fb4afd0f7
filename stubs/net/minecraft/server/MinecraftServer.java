// Stand-in for the game's server: its world folder and world data, nothing more (see README).
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final Path worldFolder;
    private final WorldData worldData;

    public MinecraftServer(Path worldFolder, WorldData worldData) {
        this.worldFolder = worldFolder;
        this.worldData = worldData;
    }

    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.path()).normalize();
    }

    public WorldData m_129910_() {
        return worldData;
    }
}
