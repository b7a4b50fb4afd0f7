/*
 * Creates the home:main channel, which accepts only peers reporting protocol version "1". It
 * registers this data-free message on that channel under ID 0; decoding yields a new instance, and
 * HomeGUIHandler.handleOpenHomeGUI handles it.
 */
package org.example;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class OpenHomeGUIMessage {
    public static final String PROTOCOL_VERSION = "1";
    //定义一个通信通道，客户端与服务端协议版本不一致时拒绝连接。
    public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        //这里是通道名称，服务端和客户端都必须使用相同通道名称。
        new ResourceLocation("home", "main"), 
        //协议版本及客户端、服务端的版本校验
        () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));
    // 注册消息
    public static void register() {
        // Any second message type on CHANNEL would need an ID other than 0, since IDs must be
        // unique.
        CHANNEL.registerMessage(
            //消息ID，每个消息必须有唯一ID
            0, 
            //消息类型
            OpenHomeGUIMessage.class, 
            //编码器，消息不含数据，无需写入字节
            (msg, packetBuffer) -> {},
            //解码器，从字节创建消息对象
            packetBuffer -> new OpenHomeGUIMessage(), 
            //处理器，处理收到的消息
            HomeGUIHandler::handleOpenHomeGUI
        );
    }
}
