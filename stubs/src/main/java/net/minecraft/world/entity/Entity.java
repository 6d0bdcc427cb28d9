package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in of the game's entity: a type, a level, a position and a motion. */
public class Entity {
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public boolean f_19861_;
    private final EntityType<?> type;
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public ChunkPos m_146902_() {
        return new ChunkPos((int) Math.floor(m_20185_()) >> 4, (int) Math.floor(m_20189_()) >> 4);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        // The two rotations are ignored here, while the game's entity also stores them.
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    // Only living entities take fall damage.
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    // No client is there to hear it.
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public ItemEntity m_19998_(ItemLike item) {
        return m_19983_(new ItemStack(item));
    }

    // Drops the stack as an item entity at this entity's position.
    public ItemEntity m_19983_(ItemStack stack) {
        // An empty stack still becomes an item entity here, and no pickup delay is set. The game
        // returns null for an empty stack or on the client, and gives the item a default pickup
        // delay.
        ItemEntity itemEntity = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(itemEntity);
        return itemEntity;
    }
}
