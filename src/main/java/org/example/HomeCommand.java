/*
 * Adds a /home command whose handler, when run by a server player, sends that one player an
 * OpenHomeGUIMessage on the message's channel; any other command source gets an error reply
 * instead.
 */
package org.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class HomeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("home")
                .executes(HomeCommand::openHomeGUI));
    }

    private static int openHomeGUI(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81373_() instanceof ServerPlayer player) {
            OpenHomeGUIMessage.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenHomeGUIMessage());
        } else {
            source.m_81352_(new TextComponent("This command can only be executed by a player"));
        }
        // Both branches return 1, so Brigadier sees a call from a non-player as completed too.
        return 1;
    }
}
