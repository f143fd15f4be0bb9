// Stand-in for Tensura's Element: the elements a damage source can carry.
package io.github.manasmods.tensura.ability.magic;

public enum Element { FIRE, WATER, WIND, EARTH, SPACE, DARKNESS, HOLY }
