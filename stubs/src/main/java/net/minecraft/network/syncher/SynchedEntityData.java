// Stand-in for Minecraft's SynchedEntityData: entity values.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();
    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = clazz; c != null && id < 0; c = c.getSuperclass()) id = LAST_IDS.getOrDefault(c, -1);
        LAST_IDS.put(clazz, ++id);
        return new EntityDataAccessor<>(id, serializer);
    }
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
    /**
     * Only stores the value; Minecraft also marks it dirty for syncing and notifies the entity.
     */
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();
        public Builder(SyncedDataHolder holder) {}
        public <T> Builder define(EntityDataAccessor<T> key, T value) { data.set(key, value); return this; }
        public SynchedEntityData build() { return data; }
    }
}
