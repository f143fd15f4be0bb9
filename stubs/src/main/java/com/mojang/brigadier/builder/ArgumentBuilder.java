// Stand-in for Brigadier's ArgumentBuilder: a command node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }

    /**
     * Takes the first child that parses the word and never backtracks, unlike Brigadier, which
     * tries each usable child and keeps the best parse.
     */
    public Command<S> find(String[] words, int i, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (i == words.length) return command;
        for (ArgumentBuilder<S, ?> a : arguments) {
            Object value;
            try {
                value = a.requirement.test(source) ? a.type.parse(words[i]) : null;
            } catch (RuntimeException e) {
                throw CommandSyntaxException.of("Invalid argument '" + words[i] + "'");
            }
            if (value == null) continue;
            args.put(a.name, value);
            return a.find(words, i + 1, source, args);
        }
        return null;
    }
}
