/*
 * Each parameter here is named by a plain string, where the game names it with a resource
 * location.
 */
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Stand-in of the game's loot context parameters that the mod fills. */
public class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
    public static final LootContextParam<Player> f_81456_ = new LootContextParam<>("last_damage_player");
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>("damage_source");
    public static final LootContextParam<Entity> f_81458_ = new LootContextParam<>("killer_entity");
    public static final LootContextParam<Entity> f_81459_ = new LootContextParam<>("direct_killer_entity");
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>("origin");
}
