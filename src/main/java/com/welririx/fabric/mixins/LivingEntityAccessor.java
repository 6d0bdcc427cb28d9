/*
 * Exposes the lastHurtByPlayer field of class_1309 as a getter, which LivingEntityDropMixin reads
 * by casting an entity to this interface.
 */
package com.welririx.fabric.mixins;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {

    @Accessor("lastHurtByPlayer")
    class_1657 getLastHurtByPlayer();
}
