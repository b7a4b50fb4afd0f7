// Stand-in for Brigadier's CommandDispatcher: holds the registered literals and runs typed lines through them (see README).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command.command);
    }

    /** Runs a typed line without its slash; false when no registered literal starts it. */
    public boolean execute(String input, S source) {
        Command<S> command = commands.get(input.split(" ")[0]);
        if (command != null) {
            command.run(new CommandContext<>(source));
        }
        return command != null;
    }
}
