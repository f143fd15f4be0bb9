// Stand-in for Brigadier's ArgumentBuilder: a command node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final String name;
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    ArgumentBuilder(String name) { this.name = name; }
    abstract Object parse(String word) throws CommandSyntaxException;
    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return self(); }
    public T executes(Command<S> command) { this.command = command; return self(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }

    public Command<S> find(String[] words, int i, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (i == words.length) return command;
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> a : arguments) {
            if (!a.requirement.test(source)) continue;
            try {
                Object value = a.parse(words[i]);
                if (value == null) continue;
                args.put(a.name, value);
                Command<S> found = a.find(words, i + 1, source, args);
                if (found != null) return found;
                args.remove(a.name);
            } catch (CommandSyntaxException e) {
                error = e;
            } catch (RuntimeException e) {
                error = CommandSyntaxException.of("Invalid argument '" + words[i] + "'");
            }
        }
        if (error != null) throw error;
        return null;
    }
}
