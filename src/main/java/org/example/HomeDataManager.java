/*
 * Stores each player's homes as a JSON object holding a "homes" array, cached in a concurrent map
 * keyed by player name and persisted in one homes.json shared by all players of a world.
 * setHomeDataPath has to run before anything else, since every file access resolves against the
 * path it sets. Reads try the cache, then the file, and otherwise create an empty entry. addHome,
 * removeHome and updateHome load, edit the array, recache and rewrite the file through saveToFile,
 * which merges in the other players' entries. The client export and import paths run on their own
 * threads and report in chat.
 */
package org.example;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HomeDataManager {
    /**
     * Default Gson settings, so files are written as compact JSON without indentation.
     */
    private static final Gson GSON = new Gson();
    /**
     * Values are handed out live: loadHomeData and getHomes return the cached objects themselves,
     * so edits by callers change the cache even before any save.
     */
    private static final Map<String, JsonObject> homeData = new ConcurrentHashMap<>();
    /**
     * Null until setHomeDataPath runs.
     */
    private static Path homeDataPath;

    public static void setHomeDataPath(MinecraftServer server) {
        // Each world starts from its own homes.json, not from the previous world's cache.
        homeData.clear();
        // Resolves home-data/<m_5462_ string> under the f_78182_ location, so each distinct value
        // of that string gets its own homes.json.
        homeDataPath = server.m_129843_(LevelResource.f_78182_).resolve("home-data").resolve(server.m_129910_().m_5462_());
        homeDataPath.toFile().mkdirs();
    }

    public static void saveHomeData(String playerName, JsonObject data) {
        // The cache is updated first because saveToFile reads the value to write back out of
        // homeData.
        homeData.put(playerName, data);
        saveToFile(playerName);
    }

    public static JsonObject loadHomeData(String playerName) {
        if (homeData.containsKey(playerName)) {
            return homeData.get(playerName);
        }

        // On a cache miss the whole file is parsed again, but only this player's entry is cached.
        File file = homeDataPath.resolve("homes.json").toFile();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // Invalid JSON or a root that is not an object throws an unchecked exception here
                // that the IOException handler does not catch, so it reaches the caller.
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                if (root.has(playerName)) {
                    JsonObject playerData = root.getAsJsonObject(playerName);
                    homeData.put(playerName, playerData);
                    return playerData;
                }
            } catch (IOException e) {
                // After a read error the player is treated as having no homes.
                e.printStackTrace();
            }
        }

        // If no data exists for the player, create a new empty structure
        JsonObject newData = new JsonObject();
        newData.add("homes", new JsonArray());
        // The empty entry is cached but not written; it reaches the file only on the first save.
        homeData.put(playerName, newData);
        return newData;
    }

    /**
     * Rewrites the whole file. Existing entries are read first so only this player's key changes,
     * and the value written is whatever is cached for that name. If they can't be read, nothing is
     * written.
     */
    private static void saveToFile(String playerName) {
        File file = homeDataPath.resolve("homes.json").toFile();
        // Used as-is when homes.json doesn't exist yet, so the first save creates a file holding
        // only this player.
        JsonObject root = new JsonObject();
        
        // Load existing data to preserve other players' data
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                e.printStackTrace();
                // Writing now would drop every other player's homes; this player's stay cached.
                return;
            }
        }
        
        // Update only this player's data
        root.add(playerName, homeData.get(playerName));
        
        // FileWriter truncates the file before Gson writes the merged root back in full.
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static JsonArray getHomes(String playerName) {
        JsonObject data = loadHomeData(playerName);
        if (data.has("homes") && data.get("homes").isJsonArray()) {
            return data.getAsJsonArray("homes");
        }
        // This fallback array is detached from the stored object; the mutators below re-add
        // whatever array they edit, so this case persists too.
        return new JsonArray();
    }

    public static void addHome(String playerName, JsonObject home) {
        JsonObject data = loadHomeData(playerName);
        JsonArray homes = getHomes(playerName);
        // Normally this is the cached array itself, so the add already changes the cache; the
        // data.add below covers the detached fallback.
        homes.add(home);
        data.add("homes", homes);
        saveHomeData(playerName, data);
    }

    public static void removeHome(String playerName, int index) {
        JsonObject data = loadHomeData(playerName);
        JsonArray homes = getHomes(playerName);
        // Out-of-range or negative indexes change nothing and write nothing.
        if (index >= 0 && index < homes.size()) {
            // Later entries shift down by one, e.g. removing index 1 from [A, B, C] leaves [A, C].
            homes.remove(index);
            data.add("homes", homes);
            saveHomeData(playerName, data);
        }
    }

    public static void updateHome(String playerName, int index, JsonObject home) {
        JsonObject data = loadHomeData(playerName);
        JsonArray homes = getHomes(playerName);
        if (index >= 0 && index < homes.size()) {
            // Replaces in place, keeping size and order.
            homes.set(index, home);
            data.add("homes", homes);
            saveHomeData(playerName, data);
        }
    }

    // 客户端方法，只有在客户端代码中调用
    @OnlyIn(Dist.CLIENT)
    public static void exportHomes(String playerName, String filePath) {
        // The caller returns before anything is written; the chat messages below are also sent
        // from this worker thread.
        new Thread(() -> {
            // Only export data for this player
            JsonObject data = loadHomeData(playerName);
            // When "homes" is missing or not an array, nothing is written and no message appears.
            if (data.has("homes") && data.get("homes").isJsonArray()) {
                JsonArray homes = data.getAsJsonArray("homes");
                if (homes.size() > 0) {
                    // Made absolute, a bare file name gets the working directory as its parent.
                    File file = new File(filePath).getAbsoluteFile();
                    file.getParentFile().mkdirs(); // 确保目录存在
                    try (FileWriter writer = new FileWriter(file)) {
                        // The whole player object is written, not just the array, which is the
                        // shape importHomes checks for.
                        GSON.toJson(data, writer);
                        // 在聊天框中显示消息
                        Minecraft.m_91087_().f_91074_.m_5661_(
                                new TextComponent("家园数据已成功导出到: " + file.getAbsolutePath()), 
                                false
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                        // 在聊天框中显示错误消息
                        Minecraft.m_91087_().f_91074_.m_5661_(
                                new TextComponent("导出家园数据时出错: " + e.getMessage()), 
                                false
                        );
                    }
                } else {
                    // 在聊天框中显示消息
                    Minecraft.m_91087_().f_91074_.m_5661_(
                            new TextComponent("没有家园数据可导出"), 
                            false
                    );
                }
            }
        }).start();
    }

    // 客户端方法，只有在客户端代码中调用
    @OnlyIn(Dist.CLIENT)
    public static void importHomes(String playerName, String filePath, HomeScreen screen) {
        new Thread(() -> {
            // A relative path resolves against the working directory, as the absolute path in the
            // not-found message shows.
            File file = new File(filePath);
            if (file.exists()) {
                try (FileReader reader = new FileReader(file)) {
                    // A root that is valid JSON but not an object throws IllegalStateException,
                    // which neither handler below catches, so the thread ends without a chat
                    // message.
                    JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
                    // Validate the imported data structure
                    if (data.has("homes") && data.get("homes").isJsonArray()) {
                        // Only replace current player's data
                        homeData.put(playerName, data);
                        // Writes under homeDataPath, so setHomeDataPath must already have run in
                        // this process.
                        saveToFile(playerName);
                        // 在聊天框中显示消息
                        Minecraft.m_91087_().f_91074_.m_5661_(
                                new TextComponent("家园数据已成功导入: " + file.getAbsolutePath()), 
                                false
                        );
                        // Refresh the home screen, on the game thread that owns it
                        Minecraft.m_91087_().execute(() -> {
                            screen.loadHomes();
                            screen.m_7856_();
                        });
                    } else {
                        // 在聊天框中显示错误消息
                        Minecraft.m_91087_().f_91074_.m_5661_(
                                new TextComponent("导入文件格式不正确"), 
                                false
                        );
                    }
                } catch (JsonSyntaxException e) {
                    // 在聊天框中显示错误消息
                    Minecraft.m_91087_().f_91074_.m_5661_(
                            new TextComponent("导入文件不是有效的JSON格式: " + e.getMessage()), 
                            false
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                    // 在聊天框中显示错误消息
                    Minecraft.m_91087_().f_91074_.m_5661_(
                            new TextComponent("导入家园数据时出错: " + e.getMessage()), 
                            false
                    );
                }
            } else {
                // 在聊天框中显示错误消息
                Minecraft.m_91087_().f_91074_.m_5661_(
                        new TextComponent("找不到文件: " + file.getAbsolutePath()), 
                        false
                );
            }
        }).start();
    }
}
