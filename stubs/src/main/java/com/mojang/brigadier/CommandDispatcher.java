// Stand-in for Brigadier's CommandDispatcher: runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return new LiteralCommandNode<>(); }

    public int execute(String input, S source) throws CommandSyntaxException {
        var args = new HashMap<String, Object>();
        // Drops a leading slash, which Brigadier's dispatcher alone would read as part of the
        // command.
        Command<S> command = root.find(input.strip().replaceFirst("^/", "").split(" +"), 0, source, args);
        if (command == null) throw CommandSyntaxException.of("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, args));
    }
}
