// Stand-in for Brigadier's CommandDispatcher: a node tree walked by space-separated words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);
    private CommandSyntaxException lastError;

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.strip();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.isEmpty() ? new String[0] : line.split(" +");
        lastError = null;
        Map<String, Object> args = new HashMap<>();
        Command<S> command = walk(root, words, 0, source, args);
        if (command == null) {
            if (lastError != null) throw lastError;
            throw CommandSyntaxException.unknown();
        }
        return command.run(new CommandContext<>(source, args));
    }

    private Command<S> walk(CommandNode<S> node, String[] words, int i, S source, Map<String, Object> args) {
        if (i == words.length) return node.getCommand();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            try {
                Object value = child.parse(words[i]);
                if (value == null) continue;
                args.put(child.getName(), value);
                Command<S> found = walk(child, words, i + 1, source, args);
                if (found != null) return found;
                args.remove(child.getName());
            } catch (CommandSyntaxException e) {
                lastError = e;
            }
        }
        return null;
    }
}
