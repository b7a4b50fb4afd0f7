/*
 * Exports and imports a player's homes through the screen's 导出 and 导入 buttons and their path
 * boxes. It checks the chat line for each failure and that homes.json keeps its entries apart per
 * player and per level. Assertions compare the chat printed since the previous play call with the
 * JSON written under the game directory.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import launcher.Launcher;
import org.junit.jupiter.api.Test;

class HomeDataManagerTest extends GameTest {
    @Test
    void exportThenImportRestoresTheHomes() throws Exception {
        File backup = new File(gameDirectory, "backup/homes.json");
        // The backup folder does not exist yet, so the export has to create it before writing.
        String said = play("/home", "click 新建家园", "click 导出", "type 导出路径 " + backup, "click 确认");
        assertEquals("[chat] 家园数据已成功导出到: " + backup + "\n", said);
        // The exported file holds just this player's entry of homes.json, the object with the
        // homes array.
        assertEquals(stored("world").get("Dev"), JsonParser.parseString(Files.readString(backup.toPath())));
        play("click 删除");
        // Deleting the only home empties the list, so the row drawn after the import can only come
        // from the file.
        said = play("click 导入", "type 导入路径 " + backup, "click 确认", "show");
        assertTrue(said.startsWith("[chat] 家园数据已成功导入: " + backup + "\n"), said);
        assertTrue(said.contains("button [传送] 120,50\n") && said.contains("text 10,50: 名称: 新家园\n"), said);
        assertEquals(1, stored("world").getAsJsonObject("Dev").getAsJsonArray("homes").size());
    }

    @Test
    void exportWithoutHomesOrPathWritesNothing() throws Exception {
        File file = new File(gameDirectory, "none.json");
        // With no homes, the export stops at a chat notice even though a path was typed.
        assertEquals("[chat] 没有家园数据可导出\n", play("/home", "click 导出", "type 导出路径 " + file, "click 确认"));
        // With a home but an empty path box, confirming prints nothing.
        assertEquals("", play("click 新建家园", "click 导出", "click 确认"));
        assertTrue(!file.exists() && gameDirectory.list().length == 1);
    }

    @Test
    void aBareFileNameIsExportedToTheWorkingDirectory() throws Exception {
        // A path without folders resolves against the process's working directory, not the game
        // directory.
        File file = new File("home-export-test.json").getAbsoluteFile();
        String said = play("/home", "click 新建家园", "click 导出", "type 导出路径 home-export-test.json", "click 确认");
        // The file is deleted before the message is checked, so a failed check does not leave it
        // behind.
        assertTrue(file.delete());
        assertEquals("[chat] 家园数据已成功导出到: " + file + "\n", said);
    }

    @Test
    void importErrorsAreToldToThePlayer() throws Exception {
        File missing = new File(gameDirectory, "missing.json");
        File noHomes = new File(gameDirectory, "no-homes.json");
        // Valid JSON whose homes value is an object rather than an array gives the format error.
        Files.writeString(noHomes.toPath(), "{\"homes\": {}}");
        File malformed = new File(gameDirectory, "malformed.json");
        // Cut-off JSON gives the parse error, which ends with the parser's own detail, so only the
        // prefix is checked.
        Files.writeString(malformed.toPath(), "{\"homes\": [");
        play("/home", "click 新建家园");
        assertEquals("[chat] 找不到文件: " + missing + "\n", play("click 导入", "type 导入路径 " + missing, "click 确认"));
        assertEquals("[chat] 导入文件格式不正确\n", play("click 导入", "type 导入路径 " + noHomes, "click 确认"));
        assertTrue(play("click 导入", "type 导入路径 " + malformed, "click 确认").startsWith("[chat] 导入文件不是有效的JSON格式: "));
        assertEquals("新家园", storedHome(0).get("name").getAsString());
    }

    @Test
    void savingOnePlayerKeepsTheOthers() throws Exception {
        play("/home", "click 新建家园");
        Launcher.stopWorld();
        Launcher.startWorld(gameDirectory, "Alex", "world");
        play("/home", "click 新建家园", "click 新建家园");
        assertEquals(1, stored("world").getAsJsonObject("Dev").getAsJsonArray("homes").size());
        assertEquals(2, stored("world").getAsJsonObject("Alex").getAsJsonArray("homes").size());
        // A homes.json that can't be read is not overwritten with this player alone.
        File file = new File(gameDirectory, "saves/world/home-data/world/homes.json");
        // Skips the rest where taking away the read permission doesn't stop reading, as for the
        // root user.
        assumeTrue(file.setReadable(false) && !file.canRead(), "root reads every file");
        play("click 新建家园");
        file.setReadable(true);
        assertTrue(stored("world").has("Dev"));
    }

    @Test
    void eachWorldStartsFromItsOwnFile() throws Exception {
        play("/home", "click 新建家园");
        Launcher.stopWorld();
        // Same player, new level: its homes live under saves/other.
        Launcher.startWorld(gameDirectory, "Dev", "other");
        String shown = play("/home", "show");
        // No name row is drawn, so nothing from the first level's file is listed.
        assertFalse(shown.contains("名称"), shown);
        play("click 新建家园");
        assertEquals(1, stored("other").getAsJsonObject("Dev").getAsJsonArray("homes").size());
        assertEquals(1, stored("world").getAsJsonObject("Dev").getAsJsonArray("homes").size());
    }

    @Test
    void theDialogsTellThePlayerWhereTheFilesAre() throws Exception {
        File file = FileChooserUtil.showSaveDialog("backup");
        // The save dialog returns config/<name>.json under the game directory and the open dialog
        // returns null; each leaves a chat line, which play with no input collects.
        assertEquals(new File(gameDirectory, "config/backup.json"), file);
        assertNull(FileChooserUtil.showOpenDialog());
        assertEquals("[chat] 家园数据将导出到: " + file + "\n[chat] 请输入要导入的家园文件名 (在config目录下):\n", play());
    }
}
