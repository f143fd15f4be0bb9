// Stand-in for Brigadier's CommandDispatcher: runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return command.build(); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        Command<S> command = root.find(input.strip().replaceFirst("^/", "").split(" +"), 0, source, args);
        if (command == null) throw CommandSyntaxException.of("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, args));
    }
}
