// Stand-in for Tensura's IExistence: magicules.
package io.github.manasmods.tensura.storage.ep;

public interface IExistence {
    double getMagicule();
    void setMagicule(double magicule);
    void markDirty();
}
