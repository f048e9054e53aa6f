// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC)
            .m_20699_(0.6F, 1.8F)
            .m_20712_("player");
    /**
     * Plain flags here; Minecraft reads these from game mode.
     */
    public boolean creative;
    public boolean spectator;

    static {
        TYPE.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_();
    }

    public Player(Level level) { super(TYPE, level); }

    public boolean m_7500_() { return this.creative; }

    public boolean m_5833_() { return this.spectator; }
}
