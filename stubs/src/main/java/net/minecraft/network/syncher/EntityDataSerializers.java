// Stand-in for Minecraft's EntityDataSerializers: value types.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * Empty markers, unlike the game's, which write and read their values.
     */
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Long> LONG = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {};
}
