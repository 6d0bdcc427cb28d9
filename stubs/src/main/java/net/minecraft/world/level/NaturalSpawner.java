package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.chunk.LevelChunk;

/** Stand-in of the game's natural spawning: one mob of a category per call, counted per chunk. */
public final class NaturalSpawner {
    private static final MobCategory[] f_46979_ = {MobCategory.MONSTER, MobCategory.CREATURE, MobCategory.AMBIENT,
            MobCategory.AXOLOTLS, MobCategory.UNDERGROUND_WATER_CREATURE, MobCategory.WATER_CREATURE, MobCategory.WATER_AMBIENT};
    // One plain mob type for each category.
    private static final Map<MobCategory, EntityType<Mob>> TYPES = new EnumMap<>(MobCategory.class);

    // The game's spawn pass: each category the flags allow spawns while under its cap, scaled by
    // the spawnable chunks over one player's 17 x 17.
    public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState spawnState, boolean allowFriendlySpawns, boolean allowHostileSpawns, boolean spawnPersistent) {
        for (MobCategory category : f_46979_) {
            // Unlike the game, the cap check here skips the per-player local mob cap that the game
            // also asks before spawning.
            if ((allowHostileSpawns || category.m_21609_()) && (allowFriendlySpawns || !category.m_21609_()) && (spawnPersistent || !category.m_21610_())
                    && spawnState.m_47148_().getInt(category) < category.m_21608_() * spawnState.m_47126_() / 289) {
                m_47045_(category, level, chunk, spawnState::m_47127_, spawnState::m_47131_);
            }
        }
    }

    public static void m_47045_(MobCategory category, ServerLevel level, LevelChunk chunk, SpawnPredicate spawnPredicate, AfterSpawnCallback afterSpawnCallback) {
        EntityType<Mob> type = TYPES.computeIfAbsent(category, key -> new EntityType<>(key.name().toLowerCase(Locale.ROOT), Mob::new, key));
        // The game picks a random spot in the chunk and spawns groups from the biome's list; here
        // one plain mob goes at the chunk's centre, height 64.
        BlockPos pos = new BlockPos(chunk.m_7697_().x() * 16 + 8, 64, chunk.m_7697_().z() * 16 + 8);
        if (spawnPredicate.m_47106_(type, pos, chunk)) {
            Mob mob = type.m_20615_(level);
            mob.m_7678_(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, 0.0F, 0.0F);
            level.m_7967_(mob);
            afterSpawnCallback.m_47100_(mob, chunk);
        }
    }

    @FunctionalInterface
    public interface SpawnPredicate {
        boolean m_47106_(EntityType<?> type, BlockPos pos, LevelChunk chunk);
    }

    @FunctionalInterface
    public interface AfterSpawnCallback {
        void m_47100_(Mob mob, LevelChunk chunk);
    }

    public static class SpawnState {
        private final int spawnableChunkCount;
        private final Object2IntOpenHashMap<MobCategory> counts = new Object2IntOpenHashMap<>();

        public SpawnState(int spawnableChunkCount) {
            this.spawnableChunkCount = spawnableChunkCount;
        }

        public int m_47126_() {
            return spawnableChunkCount;
        }

        // The stand-in keeps no spawn potentials, so every place may spawn.
        public boolean m_47127_(EntityType<?> type, BlockPos pos, LevelChunk chunk) {
            return true;
        }

        public void m_47131_(Mob mob, LevelChunk chunk) {
            counts.addTo(mob.m_6095_().m_20674_(), 1);
        }

        public Object2IntMap<MobCategory> m_47148_() {
            return counts;
        }
    }
}
