package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in of the game's player: luck and statistics. */
public class Player extends LivingEntity {
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();

    public Player(Level level) {
        super(null, level);
    }

    /**
     * Fixed at zero; the game reads the luck attribute.
     */
    public float m_36336_() {
        return 0.0F;
    }

    public void m_36220_(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
