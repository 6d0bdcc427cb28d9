/*
 * Helpers for mob drops. One turns a percent into a whole number of loot rolls, with the remainder
 * as a random chance. The other builds a loot context from a dying entity, its damage source and
 * an optional player. The drop mixin calls both, then rolls its loot table once per counted roll
 * with that context.
 */
package com.welririx;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class MathUtils {

    /**
     * Shared by every call of calculateAmount; this is java.util.Random, separate from any world
     * RandomSource.
     */
    public static final Random RANDOM = new Random();

    // Every full hundred is one guaranteed roll; the rest is the percent chance of one more.
    public static int calculateAmount(final int percent) {
        // Example: 250 gives base 2 and remainder 50, and nextInt(100) falls below 50 for half its
        // values, so a third roll comes about half the time; 0 gives 0, and a negative percent
        // never gains the extra roll.
        int base = percent / 100;
        int remainder = percent % 100;
        if (remainder > 0 && RANDOM.nextInt(100) < remainder) {
            base++;
        }
        return base;
    }

    public static LootContext.Builder createLootContext(
            boolean causedByPlayer,
            DamageSource damageSource,
            LivingEntity entity,
            Player player,
            RandomSource random
    ) {
        // The cast needs the entity to be in a ServerLevel, or a ClassCastException is thrown.
        LootContext.Builder builder = new LootContext.Builder((ServerLevel)entity.f_19853_)
                .m_230911_(random)
                .m_78972_(LootContextParams.f_81455_, entity)
                .m_78972_(LootContextParams.f_81460_, entity.m_20182_())
                .m_78972_(LootContextParams.f_81457_, damageSource)
                .m_78984_(LootContextParams.f_81458_, damageSource.m_7639_())
                .m_78984_(LootContextParams.f_81459_, damageSource.m_7640_());
        // Player details go in only when the kill counts as player-caused and a player is known; a
        // null player with causedByPlayer true just leaves them out.
        if (causedByPlayer && player != null) {
            builder = builder.m_78972_(LootContextParams.f_81456_, player)
                    .m_78963_(player.m_36336_());
        }
        return builder;
    }
}
