// Stand-in for Minecraft's Boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    public static final EntityType<Boat> TYPE = EntityType.Builder.<Boat>m_20704_((type, level) -> new Boat(level), MobCategory.MISC)
            .m_20699_(1.375F, 0.5625F)
            .m_20712_("boat");

    public Boat(Level level) { super(TYPE, level); }
}
