// Stand-in for Brigadier's Message: text shown to a command source.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
