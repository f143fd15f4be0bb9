// Stand-in for Brigadier's LiteralArgumentBuilder: a word node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    protected LiteralArgumentBuilder(String literal) { super(literal); }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    Object parse(String word) { return word.equals(name) ? word : null; }
    public LiteralCommandNode<S> build() { return new LiteralCommandNode<>(name); }
}
