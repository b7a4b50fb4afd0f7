/*
 * Entry point for the mod with id "home", wiring lifecycle and game events to the rest of the mod.
 * The constructor adds setup, and on the client clientSetup, to the mod event bus and registers
 * the instance on the Forge bus for its @SubscribeEvent handlers. Common setup registers
 * OpenHomeGUIMessage. Client setup creates the key mapping that onKeyInput polls to open
 * HomeScreen. Server start points HomeDataManager at the new world, and command registration adds
 * /home.
 */
package org.example;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("home")
public class HomeMod {
    public static final String MODID = "home";
    /**
     * With no argument, LogManager names the logger after the calling class.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    @OnlyIn(Dist.CLIENT)
    public static KeyMapping openHomeGUIKey;

    public HomeMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // clientSetup is stripped on a dedicated server, so it is only referred to on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
        }
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(FMLCommonSetupEvent event) {
        LOGGER.info("Home Mod initialized");
        // enqueueWork defers the registration to the main thread after the parallel setup phase.
        event.enqueueWork(() -> {
            // Register network messages
            OpenHomeGUIMessage.register();
        });
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // The default key comes from the name "key.keyboard.h", and the two translation keys label
        // the mapping and its category in the controls menu.
        openHomeGUIKey = new KeyMapping("key.home.open_gui", InputConstants.Type.KEYSYM,
                InputConstants.m_84851_("key.keyboard.h").m_84873_(), "key.categories.home");
        ClientRegistry.registerKeyBinding(openHomeGUIKey);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Each pending press of the key opens the home screen.
        if (openHomeGUIKey.m_90859_()) {
            // A fresh HomeScreen instance is built on each open.
            Minecraft.m_91087_().m_91152_(new HomeScreen());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Must precede any home load or save, since HomeDataManager resolves every file against
        // the path set here.
        HomeDataManager.setHomeDataPath(event.getServer());
        LOGGER.info("Home data loaded successfully");
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Data is automatically saved when modified, but we'll log the shutdown
        LOGGER.info("Home data saved on server stop");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        HomeCommand.register(event.getDispatcher());
    }
}
