// Stand-in for Minecraft's MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    private final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) { this.wanted = new Vec3(x, y, z); this.speed = speed; }

    /**
     * This stub sets motion directly, capped at the remaining distance, while Minecraft's turns
     * the mob and sets its forward speed instead.
     */
    public void tick() {
        if (this.wanted == null) {
            this.mob.m_20334_(0.0D, 0.0D, 0.0D);
            return;
        }
        Vec3 to = this.wanted.m_82546_(this.mob.m_20182_());
        double step = Math.min(Math.sqrt(to.m_165925_()), this.speed * this.mob.getAttributeValue(Attributes.f_22279_));
        Vec3 move = new Vec3(to.f_82479_, 0.0D, to.f_82481_).m_82541_().m_82490_(step);
        this.mob.m_20334_(move.f_82479_, 0.0D, move.f_82481_);
        if (step > 0.0D) {
            this.mob.yRot = (float) Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0F;
        }
        this.wanted = null;
    }
}
