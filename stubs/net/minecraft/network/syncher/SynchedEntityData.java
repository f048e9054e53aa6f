// Stand-in for Minecraft's SynchedEntityData; assign stands in for the packet to a client copy.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { this.values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) this.values.get(key); }

    /**
     * This stub notifies the entity even when the value is unchanged, while Minecraft's setter
     * does so only when the value changes.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { this.values.put(key, value); this.entity.m_7350_(key); }

    public void assign(SynchedEntityData server) { this.values.putAll(server.values); this.values.keySet().forEach(this.entity::m_7350_); }
}
