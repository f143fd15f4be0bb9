// Stand-in for Brigadier's LiteralCommandNode: a root.
package com.mojang.brigadier.tree;

public record LiteralCommandNode<S>() {}
