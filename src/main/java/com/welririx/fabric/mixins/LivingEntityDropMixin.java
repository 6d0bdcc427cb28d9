package com.welririx.fabric.mixins;

import com.welririx.MathUtils;
import com.welririx.rules.Rules;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A Mixin that replaces the loot dropped by living entities on the server:
 * the entity's loot table is rolled a number of times derived from the
 * mob multiplier game rule.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityDropMixin {

    @Inject(method = "dropFromLootTable", at = @At("HEAD"), cancellable = true)
    private void modifyMobDrops(class_1282 damageSource, boolean hurtByPlayer, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        class_1937 level = entity.field_6002;

        // Returns before cancelling, so in these levels the original drop logic still runs.
        if (level.field_9236 || !(level instanceof class_5425)) {
            return;
        }

        // If we're replacing the loot table, cancel it to prevent spawning it twice
        ci.cancel();

        // Get the last player that hit the mob
        class_1657 lastHurtByPlayer = ((LivingEntityAccessor) entity).getLastHurtByPlayer();

        // Get the mob's loot table
        class_2960 resourceLocation = entity.method_5989();
        class_52 lootTable = level.method_8503().method_3857().method_367(resourceLocation);

        // Create the loot context with the loot table
        class_47.class_48 builder = MathUtils.createLootContext(hurtByPlayer, damageSource, entity, lastHurtByPlayer, level.method_8409());

        int percent = level.method_8450().method_8356(Rules.MOB_MULTIPLIER);
        // The rule value is replaced by the roll count; zero or negative skips the loop, and the
        // entity then drops no loot at all.
        percent = MathUtils.calculateAmount(percent);

        // Roll the loot table once per computed amount
        for(int i = 0; i < percent; i++) {
            // After the cancel these rolls are the only drops; each one reuses the same builder
            // and hands its results to method_5775.
            lootTable.method_320(builder.method_309(class_173.field_1173), entity::method_5775);
        }
    }
}
