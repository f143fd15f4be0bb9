// Stand-in for Brigadier's CommandSyntaxException: a failure.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) { super(null, null, false, false); this.message = message; }
    public static CommandSyntaxException of(String text) { return new CommandSyntaxException(() -> text); }
    public Message getRawMessage() { return message; }
    public String getMessage() { return message.getString(); }
}
