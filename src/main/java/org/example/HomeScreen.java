/*
 * Shows the player's saved homes as a scrollable list with teleport, delete, rename, redescribe,
 * create, import and export actions. loadHomes copies the JSON array HomeDataManager returns for
 * the player name into HomeEntry rows; each change goes back through HomeDataManager, then either
 * reloads and reruns m_7856_ or updates the row in place. m_7856_ rebuilds the widgets from homes
 * and scrollOffset, and row buttons refer to homes by index, which is also used as the index into
 * the stored array. Rename, description, import and export each reveal one edit box with a
 * confirm/cancel pair that is removed once the action completes.
 */
package org.example;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
// 家园管理界面
 public class HomeScreen extends Screen {
    // 按钮尺寸
    private static final int BUTTON_WIDTH = 60;
    private static final int BUTTON_HEIGHT = 20;
    
    // 家园数据列表
    private List<HomeEntry> homes = new ArrayList<>();
    
    // 重命名输入框
     private EditBox renameBox;
    // 编辑描述输入框
     private EditBox editDescriptionBox;
    // 导出输入框
     private EditBox exportPathBox;
    // 导入输入框
     private EditBox importPathBox;
     /**
      * Stays -1 until a row is picked; renameHome and editHomeDescription set it, and the confirm
      * methods act only while it is a valid index into homes, so a leftover or out-of-range value
      * does nothing.
      */
     private int currentOperatingHomeIndex = -1;
    
    // 滚动相关
     private int scrollOffset = 0;
    /**
     * Vertical step per row: the name sits at the row's y and the description 20 below. The list's
     * content height is homes.size() times this, and scrolling and the scrollbar compare that
     * height with the visible height (screen height minus 100).
     */
    private static final int HOME_ITEM_HEIGHT = 60;
    
    public HomeScreen() {
        super(new TextComponent("Home Management"));
        // Loaded here so the first m_7856_ pass already has rows to lay out and to clamp the
        // scroll offset against.
        loadHomes();
    }
    
    // 加载家园数据（从JSON获取）
    void loadHomes() {
        // Cleared first so the reloads after create and delete replace the rows instead of
        // appending duplicates.
        homes.clear();
        
        // 使用 Minecraft 客户端获取玩家名称
        String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
        // The player name is the key for every HomeDataManager call in this screen.
        JsonArray homesArray = HomeDataManager.getHomes(playerName);
        
        // 解析 JSON 数据并添加到列表
        for (JsonElement element : homesArray) {
            // Elements that are not JSON objects are skipped, so homes can hold fewer entries than
            // homesArray.
            if (element.isJsonObject()) {
                JsonObject homeObj = element.getAsJsonObject();
                
                // 获取家园名称和描述
                String name = homeObj.has("name") ? homeObj.get("name").getAsString() : "未知家园";
                String description = homeObj.has("description") ? homeObj.get("description").getAsString() : "无描述";
                
                // 创建 HomeEntry 对象并添加到列表
                homes.add(new HomeEntry(name, description));
            }
        }
    }
    
    // 初始化UI按钮和控件
    @Override
    protected void m_7856_() {
        // Runs again after every scroll, create and delete. Each pass starts from m_169413_ and
        // re-adds the bottom buttons, the clamped offset, the visible row buttons and four new
        // edit boxes, so text typed in an open box is not carried over. For the clamp below,
        // height 240 with 5 homes allows at most 300 - 140 = 160, while 2 homes (120) give a
        // negative bound and the offset becomes 0.
        super.m_7856_();
        
        // 清空所有现有渲染组件，避免叠加
        m_169413_();
        
        // 关闭按钮，放在底部中间
        this.m_142416_(new Button(
            (this.f_96543_ - BUTTON_WIDTH) / 2, 
            this.f_96544_ - 30,
            BUTTON_WIDTH, 
            BUTTON_HEIGHT,
            new TextComponent("关闭"),
            button -> this.m_7379_()
        ));
        
        // 新建按钮，放在底部右侧
        this.m_142416_(new Button(
            this.f_96543_ - BUTTON_WIDTH - 10,
            this.f_96544_ - 30,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("新建家园"),
            button -> createNewHome()
        ));
        
        // 导入按钮，放在底部左侧
        this.m_142416_(new Button(
            10,
            this.f_96544_ - 30,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("导入"),
            button -> importHomes()
        ));
        
        // 导出按钮，放在底部左侧，导入按钮旁边
        this.m_142416_(new Button(
            10 + BUTTON_WIDTH + 10,
            this.f_96544_ - 30,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("导出"),
            button -> exportHomes()
        ));
        
        // A shorter list or a taller screen lowers the largest offset, so it is clamped again here.
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, homes.size() * HOME_ITEM_HEIGHT - (this.f_96544_ - 100)));

        // 初始化家园列表按钮
        initHomeButtons();

        // 初始化输入框
        initInputBoxes();
    }
    
    // 初始化家园列表的按钮
    private void initHomeButtons() {
        // 为每个家园条目添加按钮
        int startY = 50; // 列表起始Y坐标
        
        for (int i = 0; i < homes.size(); i++) {
            // Copied into a final local so each lambda captures the index of its own row rather
            // than the loop variable.
            final int homeIndex = i;
            // Row i sits at 50 + 60i - scrollOffset. At offset 0 on a 240-high screen, rows 0 to 2
            // land at 50, 110 and 170, while row 3 at 230 fails the < 190 test below and gets no
            // buttons.
            int yPosition = startY + i * HOME_ITEM_HEIGHT - scrollOffset;
            
            // 只在可视区域内添加按钮
            if (yPosition > 40 && yPosition < this.f_96544_ - 50) {
                // 传送按钮
                this.m_142416_(new Button(
                    120, // X
                    yPosition, // Y
                    BUTTON_WIDTH, 
                    BUTTON_HEIGHT,
                    new TextComponent("传送"),
                    button -> teleportToHome(homeIndex)
                ));
                
                // 删除按钮
                this.m_142416_(new Button(
                    190, // X
                    yPosition, // Y
                    BUTTON_WIDTH, 
                    BUTTON_HEIGHT,
                    new TextComponent("删除"),
                    button -> deleteHome(homeIndex)
                ));
                
                // 重命名按钮
                this.m_142416_(new Button(
                    260, // X
                    yPosition, // Y
                    BUTTON_WIDTH, 
                    BUTTON_HEIGHT,
                    new TextComponent("重命名"),
                    button -> renameHome(homeIndex)
                ));
                
                // 编辑概述按钮
                this.m_142416_(new Button(
                    330, // X
                    yPosition, // Y
                    BUTTON_WIDTH, 
                    BUTTON_HEIGHT,
                    new TextComponent("编辑描述"),
                    button -> editHomeDescription(homeIndex)
                ));
            }
        }
    }
    
    // 渲染界面
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // 绘制背景
        this.m_7333_(poseStack);
        
        // 调用父类方法，确保按钮被渲染
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        
        // 标题
        this.f_96547_.m_92889_(poseStack, this.f_96539_, (this.f_96543_ - this.f_96547_.m_92852_(this.f_96539_)) / 2, 15, 16777215);
        
        // 绘制家园信息
        drawHomeInfo(poseStack);
    }

    // 绘制家园数据（从List获取）
    private void drawHomeInfo(PoseStack poseStack) {
        // 绘制家园条目
        int startY = 50;
        for (int i = 0; i < homes.size(); i++) {
            // Uses the same position formula and visibility bounds as initHomeButtons, so the text
            // lines up with that row's buttons; the two must change together.
            int yPosition = startY + i * HOME_ITEM_HEIGHT - scrollOffset;
            
            // 只绘制可见区域内的信息
            if (yPosition > 40 && yPosition < this.f_96544_ - 50) {
                HomeEntry home = homes.get(i);
                
                // 名称
                this.f_96547_.m_92883_(poseStack, "名称: " + home.name, 10, yPosition, 16777215);
                
                // 描述
                this.f_96547_.m_92883_(poseStack, "描述: " + home.description, 10, yPosition + 20, 0xAAAAAA);
            }
        }
        
        // 绘制重命名、编辑描述、导入和导出输入框
        drawInputBoxes(poseStack);
        
        // 绘制滚动条
        drawScrollbar(poseStack);
    }

    


        
    // 打开界面时不暂停游戏
    @Override 
    public boolean m_7043_() {
        return false;
    }
    
    // 处理鼠标滚轮
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling only applies when the rows are taller than the visible area; otherwise the
        // offset stays where m_7856_ clamped it.
        if (homes.size() * HOME_ITEM_HEIGHT > this.f_96544_ - 100) {
            int maxScroll = homes.size() * HOME_ITEM_HEIGHT - (this.f_96544_ - 100);
            // A positive delta lowers the offset and brings earlier rows into view: delta 1.0 from
            // offset 100 gives 80, and the result is clamped to the range 0 to maxScroll.
            this.scrollOffset = Math.max(0, Math.min(maxScroll, this.scrollOffset - (int)(delta * 20)));
            
            // 重新初始化按钮
            this.m_7856_();
        }
        // Returns true in both cases, so the wheel event counts as handled even when nothing
        // scrolls.
        return true;
    }
    
    /**
     * Saves a home at the player's current position with a default name and description, then
     * reloads and rebuilds so the new row gets buttons.
     */
    private void createNewHome() {
        // 创建新家园数据
        String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
        JsonObject newHome = new JsonObject();
        newHome.addProperty("name", "新家园");
        newHome.addProperty("description", "新家园的描述");
        
        // 添加当前玩家坐标
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Stored under the x, y and z keys that teleportToHome requires before it will teleport.
        newHome.addProperty("x", player.m_20185_());
        newHome.addProperty("y", player.m_20186_());
        newHome.addProperty("z", player.m_20189_());
        
        // 保存新家园数据
        HomeDataManager.addHome(playerName, newHome);
        
        // 重新加载家园列表
        loadHomes();
        this.m_7856_();
    }
    
    /**
     * Shows an empty import box with confirm/cancel buttons at the top left. Either button runs
     * its action, then removes itself and every button labelled with the other's text. The import
     * box sits at the same spot as the rename box.
     */
    private void importHomes() {
        // 显示导入输入框和确认/取消按钮
        importPathBox.m_94194_(true);
        importPathBox.m_94144_("");
        
        // 确认和取消按钮放在顶部
        Button confirmButton = new Button(
            10,
            10,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("确认"),
            button -> {
                confirmImport();
                this.m_169411_(button);
                // 移除取消按钮
                removeButtons("取消");
            }
        );
        this.m_142416_(confirmButton);
        
        Button cancelButton = new Button(
            80,
            10,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("取消"),
            button -> {
                cancelImport();
                this.m_169411_(button);
                // 移除确认按钮
                removeButtons("确认");
            }
        );
        this.m_142416_(cancelButton);
    }
    
    /**
     * Export counterpart of importHomes, with its pair of buttons at x 330 and 400 on the top row.
     */
    private void exportHomes() {
        // 显示导出输入框和确认/取消按钮
        exportPathBox.m_94194_(true);
        exportPathBox.m_94144_("");
        
        // 确认和取消按钮放在顶部
        Button confirmButton = new Button(
            330,
            10,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("确认"),
            button -> {
                confirmExport();
                this.m_169411_(button);
                // 移除取消按钮
                removeButtons("取消");
            }
        );
        this.m_142416_(confirmButton);
        
        Button cancelButton = new Button(
            400,
            10,
            BUTTON_WIDTH,
            BUTTON_HEIGHT,
            new TextComponent("取消"),
            button -> {
                cancelExport();
                this.m_169411_(button);
                // 移除确认按钮
                removeButtons("确认");
            }
        );
        this.m_142416_(cancelButton);
    }
    
    /**
     * Creates the four edit boxes each time m_7856_ runs, and every one starts hidden. Rename and
     * import share (10, 30), description spans x 120 to 320 and export starts at 330. The rename
     * and description flows hide the other three boxes when showing theirs.
     */
    private void initInputBoxes() {
        // 初始化重命名输入框
        renameBox = new EditBox(
            this.f_96547_,
            10,
            30,
            100,
            20, // 统一高度为20
            new TextComponent("重命名")
        );
        renameBox.m_94199_(50);
        renameBox.m_94194_(false);
        
        // 初始化编辑描述输入框
        editDescriptionBox = new EditBox(
            this.f_96547_,
            120,
            30,
            200,
            20, // 统一高度为20
            new TextComponent("编辑描述")
        );
        editDescriptionBox.m_94199_(100);
        editDescriptionBox.m_94194_(false);
        
        // 初始化导出输入框
        exportPathBox = new EditBox(
            this.f_96547_,
            330,
            30,
            200,
            20, // 统一高度为20
            new TextComponent("导出路径")
        );
        exportPathBox.m_94199_(200);
        exportPathBox.m_94194_(false);
        
        // 初始化导入输入框
        importPathBox = new EditBox(
            this.f_96547_,
            10,
            30,
            200,
            20, // 统一高度为20
            new TextComponent("导入路径")
        );
        importPathBox.m_94199_(200);
        importPathBox.m_94194_(false);
        
        // 添加到界面
        this.m_142416_(renameBox);
        this.m_142416_(editDescriptionBox);
        this.m_142416_(exportPathBox);
        this.m_142416_(importPathBox);
    }
    
    /**
     * Draws a caption at y 20 for each shown box, just above its y 30 position; the rename and
     * import captions share x 10 like their boxes.
     */
    private void drawInputBoxes(PoseStack poseStack) {
        if (renameBox.f_93624_) {
            this.f_96547_.m_92883_(poseStack, "输入新名称:", 10, 20, 16777215);
        }
        
        if (editDescriptionBox.f_93624_) {
            this.f_96547_.m_92883_(poseStack, "输入新描述:", 120, 20, 16777215);
        }
        
        if (exportPathBox.f_93624_) {
            this.f_96547_.m_92883_(poseStack, "输入导出文件路径:", 330, 20, 16777215);
        }
        
        if (importPathBox.f_93624_) {
            this.f_96547_.m_92883_(poseStack, "输入导入文件路径:", 10, 20, 16777215);
        }
    }
    
    /**
     * The track runs from y 50 to height - 50. Thumb length is the track length squared over the
     * content height, and its top moves in proportion to scrollOffset.
     */
    private void drawScrollbar(PoseStack poseStack) {
        if (homes.size() * HOME_ITEM_HEIGHT > this.f_96544_ - 100) {
            // For example, height 240 and 5 homes give a track of 140 and content of 300, so the
            // thumb is 140*140/300 = 65 after integer division.
            int scrollbarHeight = (this.f_96544_ - 100) * (this.f_96544_ - 100) / (homes.size() * HOME_ITEM_HEIGHT);
            // At the largest offset, 160, the top is 50 + 140*160/300 = 124, so the thumb ends at
            // 189, just inside the track's end at 190.
            int scrollbarY = 50 + (this.f_96544_ - 100) * scrollOffset / (homes.size() * HOME_ITEM_HEIGHT);
            
            // 绘制滚动条背景
            this.m_93172_(poseStack, this.f_96543_ - 10, 50, this.f_96543_ - 5, this.f_96544_ - 50, 0xFF808080);
            
            // 绘制滚动条
            this.m_93172_(poseStack, this.f_96543_ - 10, scrollbarY, this.f_96543_ - 5, scrollbarY + scrollbarHeight, 0xFFC0C0C0);
        }
    }
    
    /**
     * Checks the row index against homes, then reads the record at the same index from the array
     * getHomes returns. A record lacking any coordinate only produces a message saying the
     * coordinates are incomplete.
     */
    private void teleportToHome(int homeIndex) {
        if (homeIndex >= 0 && homeIndex < homes.size()) {
            String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
            JsonArray homesArray = HomeDataManager.getHomes(playerName);
            JsonObject homeObj = homesArray.get(homeIndex).getAsJsonObject();
            
            // 获取家园坐标
            if (homeObj.has("x") && homeObj.has("y") && homeObj.has("z")) {
                double x = homeObj.get("x").getAsDouble();
                double y = homeObj.get("y").getAsDouble();
                double z = homeObj.get("z").getAsDouble();
                
                // 使用原版 /tp 命令进行传送
                String command = String.format(Locale.ROOT, "/tp @s %.2f %.2f %.2f", x, y, z);
                // The command text was built with Locale.ROOT, which keeps a dot as the decimal
                // separator whatever the default locale, so 100.5 is written as 100.50 and the
                // command parses.
                Minecraft.m_91087_().f_91074_.m_108739_(command);
                
                // 关闭当前界面
                Minecraft.m_91087_().m_91152_(null);
            } else {
                // 坐标信息不完整
                Minecraft.m_91087_().f_91074_.m_5661_(new TextComponent("家园坐标信息不完整"), false);
            }
        }
    }
    
    /**
     * Removes by index, then reloads and rebuilds, so rows below move up one and their new buttons
     * carry the shifted indexes.
     */
    private void deleteHome(int homeIndex) {
        if (homeIndex >= 0 && homeIndex < homes.size()) {
            String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
            HomeDataManager.removeHome(playerName, homeIndex);
            loadHomes();
            this.m_7856_();
        }
    }
    
    /**
     * Remembers the row, fills the rename box with its current name, hides the other boxes and
     * adds a confirm/cancel pair at x 120 and 190 on the top row.
     */
    private void renameHome(int homeIndex) {
        if (homeIndex >= 0 && homeIndex < homes.size()) {
            // 显示重命名输入框
            currentOperatingHomeIndex = homeIndex;
            renameBox.m_94194_(true);
            renameBox.m_94144_(homes.get(homeIndex).name);
            
            // 隐藏其他输入框
            editDescriptionBox.m_94194_(false);
            exportPathBox.m_94194_(false);
            importPathBox.m_94194_(false);
            
            // 添加确认和取消按钮
            Button confirmButton = new Button(
                120,
                10,
                BUTTON_WIDTH,
                BUTTON_HEIGHT,
                new TextComponent("确认"),
                button -> {
                    confirmRename();
                    // An empty name keeps the box open, and its buttons with it.
                    if (renameBox.f_93624_) {
                        return;
                    }
                    // 从按钮列表中移除自身
                    this.m_169411_(button);
                    // 移除取消按钮
                    removeButtons("取消");
                }
            );
            this.m_142416_(confirmButton);
            
            Button cancelButton = new Button(
                190,
                10,
                BUTTON_WIDTH,
                BUTTON_HEIGHT,
                new TextComponent("取消"),
                button -> {
                    cancelRename();
                    // 从按钮列表中移除自身
                    this.m_169411_(button);
                    // 移除确认按钮
                    removeButtons("确认");
                }
            );
            this.m_142416_(cancelButton);
        }
    }
    
    /**
     * Writes the new name into the stored record via updateHome and copies it into the local row,
     * with no reload or m_7856_ pass.
     */
    private void confirmRename() {
        if (currentOperatingHomeIndex >= 0 && currentOperatingHomeIndex < homes.size()) {
            String newName = renameBox.m_94155_();
            // An empty name changes nothing, not even which boxes are shown.
            if (!newName.isEmpty()) {
                // 更新家园名称
                String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
                JsonArray homesArray = HomeDataManager.getHomes(playerName);
                JsonObject homeObj = homesArray.get(currentOperatingHomeIndex).getAsJsonObject();
                homeObj.addProperty("name", newName);
                HomeDataManager.updateHome(playerName, currentOperatingHomeIndex, homeObj);
                
                // 更新本地列表
                homes.get(currentOperatingHomeIndex).name = newName;
                
                // 隐藏输入框
                renameBox.m_94194_(false);
                editDescriptionBox.m_94194_(false);
                exportPathBox.m_94194_(false);
                importPathBox.m_94194_(false);
            }
        }
    }
    
    private void cancelRename() {
        renameBox.m_94194_(false);
        editDescriptionBox.m_94194_(false);
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    /**
     * Follows the same flow as renameHome but for the description; its confirm/cancel pair sits at
     * (330, 30) and (400, 30), where the export box would be.
     */
    private void editHomeDescription(int homeIndex) {
        if (homeIndex >= 0 && homeIndex < homes.size()) {
            // 显示编辑描述输入框
            currentOperatingHomeIndex = homeIndex;
            editDescriptionBox.m_94194_(true);
            editDescriptionBox.m_94144_(homes.get(homeIndex).description);
            
            // 隐藏其他输入框
            renameBox.m_94194_(false);
            exportPathBox.m_94194_(false);
            importPathBox.m_94194_(false);
            
            // 添加确认和取消按钮
            Button confirmButton = new Button(
                330,
                30,
                BUTTON_WIDTH,
                BUTTON_HEIGHT,
                new TextComponent("确认"),
                button -> {
                    confirmEditDescription();
                    // 从按钮列表中移除自身
                    this.m_169411_(button);
                    // 移除取消按钮
                    removeButtons("取消");
                }
            );
            this.m_142416_(confirmButton);
            
            Button cancelButton = new Button(
                400,
                30,
                BUTTON_WIDTH,
                BUTTON_HEIGHT,
                new TextComponent("取消"),
                button -> {
                    cancelEditDescription();
                    // 从按钮列表中移除自身
                    this.m_169411_(button);
                    // 移除确认按钮
                    removeButtons("确认");
                }
            );
            this.m_142416_(cancelButton);
        }
    }
    
    /**
     * Unlike confirmRename, an empty description is saved as is, and its confirm button removes
     * the pair unconditionally.
     */
    private void confirmEditDescription() {
        if (currentOperatingHomeIndex >= 0 && currentOperatingHomeIndex < homes.size()) {
            String newDescription = editDescriptionBox.m_94155_();
            
            // 更新家园描述
            String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
            JsonArray homesArray = HomeDataManager.getHomes(playerName);
            JsonObject homeObj = homesArray.get(currentOperatingHomeIndex).getAsJsonObject();
            homeObj.addProperty("description", newDescription);
            HomeDataManager.updateHome(playerName, currentOperatingHomeIndex, homeObj);
            
            // 更新本地列表
            homes.get(currentOperatingHomeIndex).description = newDescription;
            
            // 隐藏输入框
            editDescriptionBox.m_94194_(false);
            renameBox.m_94194_(false);
            exportPathBox.m_94194_(false);
            importPathBox.m_94194_(false);
        }
    }
    
    private void cancelEditDescription() {
        editDescriptionBox.m_94194_(false);
        renameBox.m_94194_(false);
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    /**
     * An empty path skips the export but still hides the export and import boxes.
     */
    private void confirmExport() {
        String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
        String filePath = exportPathBox.m_94155_();
        
        if (!filePath.isEmpty()) {
            HomeDataManager.exportHomes(playerName, filePath);
        }
        
        // 隐藏输入框
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    private void cancelExport() {
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    /**
     * Works like confirmExport, but also passes this screen to HomeDataManager.importHomes.
     */
    private void confirmImport() {
        String playerName = Minecraft.m_91087_().m_91094_().m_92546_();
        String filePath = importPathBox.m_94155_();
        
        if (!filePath.isEmpty()) {
            HomeDataManager.importHomes(playerName, filePath, this);
        }
        
        // 隐藏输入框
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    private void cancelImport() {
        exportPathBox.m_94194_(false);
        importPathBox.m_94194_(false);
    }
    
    // 按标签移除按钮，与 m_169411_ 一样从界面的所有列表中移除
    private void removeButtons(String label) {
        // Matches are collected with toList before removal, so f_169369_ is not changed while the
        // stream walks it. Every button whose text equals label is removed, for example both
        // confirm buttons if two pairs are open.
        f_169369_.stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(label))
                .toList().forEach(w -> this.m_169411_((Button)w));
    }
    
    // 家园条目类
    private static class HomeEntry {
        /**
         * The fields stay mutable so confirmRename and confirmEditDescription can update a row in
         * place.
         */
        public String name;
        public String description;

        public HomeEntry(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }
}
