// Stand-in for Minecraft's Entity; no gravity: it moves horizontally unless a block is within its height.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    public boolean f_19862_;
    public float yRot;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.m_216327_();
    private EntityDimensions dimensions;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Entity vehicle;
    private boolean sprinting;
    private double walkDist;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; this.dimensions = type.dimensions; this.m_8097_(); }

    protected void m_8097_() { }

    public SynchedEntityData m_20088_() { return this.f_19804_; }

    public void m_7350_(EntityDataAccessor<?> key) { }

    public int m_19879_() { return this.id; }

    public Level m_9236_() { return this.level; }

    public RandomSource m_217043_() { return this.random; }

    // Alive while its level holds it.
    public boolean m_6084_() { return this.level.m_6815_(this.id) == this; }

    public void m_6034_(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public Vec3 m_20182_() { return this.position; }

    public double m_20185_() { return this.position.f_82479_; }

    public double m_20186_() { return this.position.f_82480_; }

    public double m_20189_() { return this.position.f_82481_; }

    public double m_20188_() { return this.position.f_82480_ + this.dimensions.height() * 0.85D; }

    public BlockPos m_20183_() { return BlockPos.m_274446_(this.position); }

    public Vec3 m_20184_() { return this.deltaMovement; }

    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

    public double m_20280_(Entity other) { return this.position.m_82557_(other.position); }

    public Direction m_6350_() { return Direction.fromYRot(this.yRot); }

    public boolean m_20142_() { return this.sprinting; }

    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    /**
     * This stub ignores the value, while Minecraft's entity stores it as its step-up height.
     */
    public void m_274367_(float maxUpStep) { }

    public Entity m_20202_() { return this.vehicle; }

    public boolean m_20329_(Entity vehicle) { return this.m_7998_(vehicle, false); }

    /**
     * This stub always accepts the vehicle, while Minecraft's checks whether riding is allowed
     * first and can return false.
     */
    public boolean m_7998_(Entity vehicle, boolean force) { this.vehicle = vehicle; return true; }

    public void m_8127_() { this.vehicle = null; }

    /**
     * This stub only records the sound on the level and ignores volume and pitch, while
     * Minecraft's plays it at the entity's position.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { this.level.sounds.add(sound); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_6210_() { this.dimensions = this.m_6972_(Pose.STANDING); }

    public EntityDimensions m_6972_(Pose pose) { return this.type.dimensions; }

    public float getBbHeight() { return this.dimensions.height(); }

    /**
     * This stub does nothing here, while Minecraft's tick runs the entity's base tick.
     */
    public void m_8119_() { }

    protected void m_7355_(BlockPos pos, BlockState state) { }

    /**
     * Unlike Minecraft's move, a blocked step is dropped whole instead of sliding along the block,
     * and vertical motion is never applied.
     */
    protected void move() {
        Vec3 next = this.position.m_82520_(this.deltaMovement.f_82479_, 0.0D, this.deltaMovement.f_82481_);
        this.f_19862_ = false;
        for (double dy = 0.0D; dy < this.dimensions.height(); dy++) {
            this.f_19862_ |= this.level.isSolid(BlockPos.m_274446_(next.m_82520_(0.0D, dy, 0.0D)));
        }
        if (this.f_19862_) {
            return;
        }
        double walked = this.walkDist;
        this.walkDist += Math.sqrt(this.deltaMovement.m_165925_());
        this.position = next;
        // One step sound per block walked.
        if ((int) this.walkDist > (int) walked) {
            BlockPos below = this.m_20183_().m_6630_(-1);
            this.m_7355_(below, this.level.m_8055_(below));
        }
    }
}
