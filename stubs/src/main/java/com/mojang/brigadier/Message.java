// Stand-in for Brigadier's Message: command text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
