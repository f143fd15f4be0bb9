// Stand-in for Brigadier's CommandSyntaxException: a failure.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(Message message) { super(message.getString()); }
    /**
     * Brigadier has no such factory.
     */
    public static CommandSyntaxException of(String text) { return new CommandSyntaxException(() -> text); }
}
