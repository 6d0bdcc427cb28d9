package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Stand-in of the game's living entity: its killer and its loot. */
public class LivingEntity extends Entity {
    protected Player lastHurtByPlayer;
    private float health = 20.0F;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public void m_6598_(Player player) {
        lastHurtByPlayer = player;
    }

    public ResourceLocation m_5743_() {
        return new ResourceLocation("minecraft:entities/" + m_6095_().id);
    }

    // The game's drop on death: the loot table rolled once.
    public void dropFromLootTable(DamageSource source, boolean causedByPlayer) {
        LootContext.Builder builder = new LootContext.Builder((ServerLevel) f_19853_).m_78972_(LootContextParams.f_81455_, this);
        f_19853_.m_7654_().m_129898_().m_79217_(m_5743_()).m_79148_(builder.m_78975_(LootContextParamSets.f_81415_), this::m_19983_);
    }

    public float m_21223_() {
        return health;
    }

    // The game's fall damage: one point for each block past the third, times the multiplier.
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        health -= Math.max(damage, 0);
        return damage > 0;
    }

    // The game's per-tick step; the stand-in moves nothing.
    public void m_8107_() {
    }

    public boolean m_6162_() {
        return false;
    }
}
