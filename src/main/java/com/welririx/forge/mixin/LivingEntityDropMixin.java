/*
 * Takes over LivingEntity.dropFromLootTable on the server. It cancels the original at its start,
 * looks up the entity's loot table and builds a loot context through MathUtils. It then rolls the
 * table as many times as the mob multiplier game rule yields. Each generated stack is passed to
 * the entity's m_19983_ method.
 */
package com.welririx.forge.mixin;

import com.welririx.MathUtils;
import com.welririx.rules.Rules;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDropMixin {

    // Replaces the vanilla loot drop and rolls the loot table as often as the mob multiplier rule gives.
    @Inject(
            method = "dropFromLootTable",
            at = @At("HEAD"),
            cancellable = true
    )
    private void modifyMobDrops(
        DamageSource source,
        boolean causedByPlayer,
        CallbackInfo ci)
    {
        LivingEntity entity = (LivingEntity) (Object) this;
        Level level = entity.f_19853_;
        // When f_46443_ is set or the level is not a ServerLevelAccessor, this returns without
        // cancelling, so the original method runs.
        if (level.f_46443_ || !(level instanceof ServerLevelAccessor)) {
            return;
        }

        // Cancelled before any rolls, so past the guard the original drops never happen; an amount
        // of 0 means no loot at all.
        ci.cancel();
        // May be null; the context then has no player details.
        Player attacker = ((LivingEntityAccessor)entity).getLastHurtByPlayer();
        ResourceLocation resourceLocation = entity.m_5743_();
        LootTable lootTable = level.m_7654_().m_129898_().m_79217_(resourceLocation);

        // The builder is made once, and a fresh context is built from it on every roll.
        LootContext.Builder builder = MathUtils.createLootContext(causedByPlayer, source, entity, attacker, level.m_213780_());

        int percent = level.m_46469_().m_46215_(Rules.MOB_MULTIPLIER);
        // A rule of 150 gives one roll plus a 50% chance of a second.
        int amount = MathUtils.calculateAmount(percent);

        for (int i = 0; i < amount; ++i) {
            lootTable.m_79148_(builder.m_78975_(LootContextParamSets.f_81415_), entity::m_19983_);
        }
    }
}
