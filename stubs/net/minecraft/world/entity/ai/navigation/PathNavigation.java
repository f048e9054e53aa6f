// Stand-in for Minecraft's PathNavigation: walks straight; a point inside a solid block has no path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * This stub ignores accuracy, while Minecraft's uses it as how near the path must end.
     */
    public Path m_7864_(BlockPos pos, int accuracy) { return this.mob.m_9236_().isSolid(pos) ? null : new Path(pos); }

    public boolean m_26519_(double x, double y, double z, double speed) {
        Vec3 point = new Vec3(x, y, z);
        this.target = this.m_7864_(BlockPos.m_274446_(point), 0) == null ? null : point;
        this.speed = speed;
        return this.target != null;
    }

    public boolean m_5624_(Entity entity, double speed) { return this.m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }

    public boolean m_26571_() { return this.target == null; }

    public void m_26573_() { this.target = null; }

    public void tick() {
        if (this.target != null && this.target.m_82546_(this.mob.m_20182_()).m_165925_() < 0.25D) {
            this.target = null;
        }
        if (this.target != null) {
            this.mob.m_21566_().m_6849_(this.target.f_82479_, this.target.f_82480_, this.target.f_82481_, this.speed);
        }
    }
}
