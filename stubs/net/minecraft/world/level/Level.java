// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete and a ServerLevelAccessor here; Minecraft's Level is abstract, and only server-side
 * levels implement ServerLevelAccessor.
 */
public class Level implements ServerLevelAccessor {
    public final boolean f_46443_;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public boolean night;
    public int light;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private long gameTime;

    public Level() { this(false); }

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return this.blocks.getOrDefault(pos, BlockState.AIR); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return this.blocks.put(pos, state) != state; }

    public boolean isSolid(BlockPos pos) { return !this.m_8055_(pos).m_60812_(this, pos).m_83281_(); }

    public boolean m_45527_(BlockPos pos) { return this.blocks.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y() && this.isSolid(p)); }

    public int m_5736_() { return 63; }

    public Difficulty m_46791_() { return this.difficulty; }

    public boolean m_46462_() { return this.night; }

    public long m_46467_() { return this.gameTime; }

    public Level m_6018_() { return this; }

    public Entity m_6815_(int id) { return this.entities.get(id); }

    public boolean m_7967_(Entity entity) { return this.entities.put(entity.m_19879_(), entity) == null; }

    public void remove(Entity entity) { this.entities.remove(entity.m_19879_()); }

    public Collection<Entity> entities() { return this.entities.values(); }

    public void tick() { this.gameTime++; new ArrayList<>(this.entities.values()).forEach(Entity::m_8119_); }
}
