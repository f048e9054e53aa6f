// Stand-in for Minecraft's DamageSource: who dealt the damage, if anyone.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity attacker) { }
