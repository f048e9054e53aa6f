// Stand-in for Minecraft's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.*;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_33035_() { return new AttributeSupplier.Builder(); }

    // Darker spots pass more often; light 8 or more never passes.
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) { return level.m_6018_().light <= random.m_188503_(8); }

    /**
     * Skips the darkness test Minecraft's version also makes.
     */
    public static boolean m_219019_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && level.m_6018_().isSolid(pos.m_6630_(-1));
    }
}
