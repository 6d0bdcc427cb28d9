package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;

/** Stand-in of the game's per-player mob counts near a chunk. */
public class LocalMobCapCalculator {
    private final Map<ServerPlayer, MobCounts> f_186498_ = new HashMap<>();
    private final ServerLevel level;

    public LocalMobCapCalculator(ServerLevel level) {
        this.level = level;
    }

    // Players within eight chunks.
    protected List<ServerPlayer> m_186507_(ChunkPos pos) {
        // The game takes non-spectator players within 128 blocks of the chunk from its chunk map;
        // this stub uses a square eight chunks out.
        return level.m_8583_().stream().filter(entity -> entity instanceof ServerPlayer
                && Math.abs(entity.m_146902_().x() - pos.x()) <= 8 && Math.abs(entity.m_146902_().z() - pos.z()) <= 8)
                .map(ServerPlayer.class::cast).toList();
    }

    public void m_186512_(ChunkPos pos, MobCategory category) {
        for (ServerPlayer player : m_186507_(pos)) {
            f_186498_.computeIfAbsent(player, key -> new MobCounts()).f_186515_.mergeInt(category, 1, Integer::sum);
        }
    }

    // The game's check: a player near the chunk who has counted less than the category's cap.
    public boolean canSpawn(MobCategory category, ChunkPos pos) {
        for (ServerPlayer player : m_186507_(pos)) {
            MobCounts counts = f_186498_.get(player);
            if (counts == null || counts.f_186515_.getInt(category) < category.m_21608_()) {
                return true;
            }
        }
        return false;
    }

    public static class MobCounts {
        public final Object2IntMap<MobCategory> f_186515_ = new Object2IntOpenHashMap<>();
    }
}
