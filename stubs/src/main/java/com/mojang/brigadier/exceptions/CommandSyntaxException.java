// Stand-in for Brigadier's CommandSyntaxException: a command failure carrying a message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) {
        super(null, null, false, false);
        this.message = message;
    }

    public static CommandSyntaxException of(String text) { return new CommandSyntaxException(() -> text); }
    public static CommandSyntaxException unknown() { return of("Unknown or incomplete command"); }
    public Message getRawMessage() { return message; }

    @Override
    public String getMessage() { return message.getString(); }
}
