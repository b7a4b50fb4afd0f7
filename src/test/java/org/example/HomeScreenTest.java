/*
 * Drives the home screen through the launcher and checks both the printed widgets and homes.json
 * for creating, renaming, describing, deleting, teleporting, scrolling and closing. Rows start at
 * y 50, 60 pixels apart, with the name at the row's y and the description 20 pixels below.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class HomeScreenTest extends GameTest {
    @Test
    void newHomeIsStoredAtThePlayersPositionAndListed() throws Exception {
        // move sets the player's position, which the new home takes as its x, y and z.
        String shown = play("move 10 64 -5", "/home", "click 新建家园", "show");
        JsonObject home = storedHome(0);
        assertEquals("新家园", home.get("name").getAsString());
        assertEquals("新家园的描述", home.get("description").getAsString());
        assertEquals(10, home.get("x").getAsDouble());
        assertEquals(64, home.get("y").getAsDouble());
        assertEquals(-5, home.get("z").getAsDouble());
        // A row's four buttons sit 70 pixels apart from x 120, on the row's y.
        assertTrue(shown.contains("button [传送] 120,50\nbutton [删除] 190,50\nbutton [重命名] 260,50\n"
                + "button [编辑描述] 330,50\n"), shown);
        assertTrue(shown.contains("text 10,50: 名称: 新家园\ntext 10,70: 描述: 新家园的描述\n"), shown);
    }

    @Test
    void renameStartsFromTheNameAndIgnoresAnEmptyOne() throws Exception {
        // The rename box opens prefilled with the current name.
        assertTrue(play("/home", "click 新建家园", "click 重命名", "show").contains("box 重命名 10,30: 新家园\n"));
        // type with no text empties the box, and confirming an empty name keeps the old one.
        play("type 重命名", "click 确认");
        assertEquals("新家园", storedHome(0).get("name").getAsString());
        String shown = play("click 重命名", "type 重命名 小屋", "click 确认", "show");
        assertEquals("小屋", storedHome(0).get("name").getAsString());
        assertTrue(shown.contains("名称: 小屋\n"), shown);
        // Confirming hides the box again.
        assertFalse(shown.contains("box 重命名"), shown);
    }

    @Test
    void anEmptyDescriptionIsSaved() throws Exception {
        // Unlike a name, an empty description is accepted.
        String shown = play("/home", "click 新建家园", "click 编辑描述", "type 编辑描述", "click 确认", "show");
        assertEquals("", storedHome(0).get("description").getAsString());
        assertTrue(shown.contains("text 10,70: 描述: \n"), shown);
    }

    @Test
    void deleteRemovesTheRowAndLaterRowsMoveUp() throws Exception {
        // The 2 picks the second 重命名 button, the one on the second row.
        play("/home", "click 新建家园", "click 新建家园", "click 重命名 2", "type 重命名 第二", "click 确认");
        String shown = play("click 删除", "show");
        assertEquals(1, stored("world").getAsJsonObject("Dev").getAsJsonArray("homes").size());
        assertEquals("第二", storedHome(0).get("name").getAsString());
        assertTrue(shown.contains("text 10,50: 名称: 第二\n"), shown);
        // Nothing is drawn at y 110 any more, since the second home has moved up to 50.
        assertFalse(shown.contains(",110"), shown);
    }

    @Test
    void teleportSendsTpAndClosesTheScreen() throws Exception {
        String sent = play("move 10 64 -5", "/home", "click 新建家园", "click 传送");
        // Coordinates go out with two decimals.
        assertEquals("sent: /tp @s 10.00 64.00 -5.00\n", sent);
        assertNull(Minecraft.m_91087_().screen);
        // A locale with a decimal comma sends the same command.
        Locale locale = Locale.getDefault();
        // The German locale writes 10,00, yet the command must still use dots.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(sent, play("/home", "click 传送"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void teleportToAHomeWithoutCoordinatesOnlyTellsThePlayer() throws Exception {
        File file = new File(gameDirectory, "imported.json");
        // The imported home has no z.
        Files.writeString(file.toPath(), "{\"homes\": [{\"name\": \"旧家\", \"x\": 1, \"y\": 2}]}");
        play("/home", "click 导入", "type 导入路径 " + file, "click 确认");
        assertEquals("[chat] 家园坐标信息不完整\n", play("click 传送"));
        assertNotNull(Minecraft.m_91087_().screen);
    }

    @Test
    void theWheelScrollsRowsAndButtonsTogetherWithinTheList() throws Exception {
        String shown = play("/home", "click 新建家园", "click 新建家园", "click 新建家园", "click 新建家园", "show");
        // The track spans the list band from 50 to 220; its 120-pixel thumb is about 170 × 170 /
        // 240, the share of four 60-pixel rows that fits.
        assertTrue(shown.contains("fill 470,50 to 475,220 #FF808080\nfill 470,50 to 475,170 #FFC0C0C0\n"), shown);
        shown = play("scroll -1", "show");
        // One notch moves the rows up 20, so the first row, now at 30, is above the band and
        // hidden with its buttons, and the second shows at 90.
        assertTrue(shown.contains("button [传送] 120,90\n") && shown.contains("text 10,90: 名称"), shown);
        assertFalse(shown.contains(",50:") || shown.contains("button [传送] 120,30"), shown);
        // Four rows of 60 over a band of 170 scroll 70 at most; the last row then sits at 160.
        shown = play("scroll -10", "show");
        assertTrue(shown.contains("button [传送] 120,160\n") && shown.contains("text 10,160: 名称"), shown);
        // At the bottom, the thumb sits at the end of the track.
        assertTrue(shown.contains("fill 470,99 to 475,219 #FFC0C0C0\n"), shown);
        shown = play("scroll 10", "show");
        // Scrolling back past the top stops at offset 0.
        assertTrue(shown.contains("button [传送] 120,50\n") && shown.contains("text 10,50: 名称"), shown);
        // Deleting rows while scrolled down until the rest fit shows them from the top again.
        shown = play("scroll -10", "click 删除", "click 删除", "show");
        // The two rows left need 120 of the 170 pixels, so the offset returns to 0 and they show
        // at 50 and 110.
        assertTrue(shown.contains("text 10,50: 名称") && shown.contains("text 10,110: 名称"), shown);
    }

    @Test
    void closeClosesTheScreen() throws Exception {
        play("/home", "click 关闭");
        assertNull(Minecraft.m_91087_().screen);
    }
}
