/*
 * Opens a new HomeScreen on the client when an OpenHomeGUIMessage arrives, deferring the screen
 * change to the game thread.
 */
package org.example;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

@OnlyIn(Dist.CLIENT)
public class HomeGUIHandler {
    // 收到打开界面的消息后，在客户端线程打开家园管理界面
    public static void handleOpenHomeGUI(OpenHomeGUIMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(new HomeScreen()));
        // Marks the message as handled for Forge's network layer.
        ctx.get().setPacketHandled(true);
    }
}
