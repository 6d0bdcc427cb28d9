/*
 * Mixin accessor exposing LivingEntity's lastHurtByPlayer field so the drop mixin can find the
 * killing player.
 */
package com.welririx.forge.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    @Accessor("lastHurtByPlayer")
    Player getLastHurtByPlayer();
}
