// Stand-in for Tensura's Element: elements.
package io.github.manasmods.tensura.ability.magic;

public enum Element { HOLY }
