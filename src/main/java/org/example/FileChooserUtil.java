/*
 * Shows in-game chat prompts for the home import and export flows on the client. showOpenDialog
 * only asks for a file name and hands back null. showSaveDialog picks a fixed target,
 * config/<name>.json under the directory in the client's f_91069_ field, announces its absolute
 * path and returns it without creating anything.
 */
package org.example;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 文件选择提示工具类，在游戏内提示用户导入或导出的文件位置
 */
@OnlyIn(Dist.CLIENT)
public class FileChooserUtil {
    /**
     * 提示用户输入要导入的文件名
     * @return 始终返回null
     */
    public static File showOpenDialog() {
        // 在游戏内提示用户输入文件名
        Minecraft.m_91087_().f_91074_.m_5661_(
            new TextComponent("请输入要导入的家园文件名 (在config目录下):"), 
            false
        );
        
        // Null in every case, so callers must get the import path some other way.
        return null;
    }
    
    /**
     * 提示用户导出文件的位置
     * @param defaultFileName 默认文件名
     * @return config目录下以默认文件名命名的json文件
     */
    public static File showSaveDialog(String defaultFileName) {
        // 获取当前配置目录
        File configDir = new File(Minecraft.m_91087_().f_91069_, "config");
        
        // 创建默认文件路径
        File defaultFile = new File(configDir, defaultFileName + ".json");
        
        // 在游戏内提示用户
        Minecraft.m_91087_().f_91074_.m_5661_(
            new TextComponent("家园数据将导出到: " + defaultFile.getAbsolutePath()), 
            false
        );
        
        // 直接返回默认路径
        return defaultFile;
    }
}
