// Stand-in for Forge's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Both colours are dropped, unlike Forge's, which keeps them to tint the egg.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    public Mob spawn(Level level, BlockPos pos) {
        Mob mob = this.type.get().m_20615_(level);
        mob.m_6034_(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D);
        level.m_7967_(mob);
        return mob;
    }
}
