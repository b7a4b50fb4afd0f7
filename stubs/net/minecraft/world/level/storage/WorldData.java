// Stand-in for the game's WorldData: the level name (see README).
package net.minecraft.world.level.storage;

public record WorldData(String levelName) {
    public String m_5462_() {
        return levelName;
    }
}
