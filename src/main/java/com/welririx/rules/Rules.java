/*
 * Declares the mod's game rules as keys and registers each one with a name, a category and a
 * default value when createRules runs. The fields are plain static slots that hold null until
 * then, so createRules must run before anything reads or sets a rule through them. Values are kept
 * per level: the tests read them through a level's m_46469_() and change them with ModBoot.set,
 * and each new level starts from the defaults given here.
 */
package com.welririx.rules;

import net.minecraft.world.level.GameRules;

/**
 * The game rules that stand in for vanilla constants. Each default keeps vanilla behaviour.
 */
public final class Rules {
    /**
     * Growth heights cap a column counted in blocks: GrowthTest expects cactus and sugar cane to
     * stop exactly at their rule (3 by default), and bamboo to pass 16 when its rule allows but
     * never go above the rule.
     */
    public static GameRules.Key<GameRules.IntegerValue> BAMBOO_GROWTH_HEIGHT;
    public static GameRules.Key<GameRules.IntegerValue> CACTUS_GROWTH_HEIGHT;
    public static GameRules.Key<GameRules.IntegerValue> SUGARCANE_GROWTH_HEIGHT;
    /**
     * The multipliers work as percentages of one drop: DropTest expects 300 to roll a mob's loot 3
     * times, 150 once or twice, 0 never, and 200 to pop a block's drops twice.
     */
    public static GameRules.Key<GameRules.IntegerValue> MOB_MULTIPLIER;
    public static GameRules.Key<GameRules.IntegerValue> BLOCK_MULTIPLIER;
    /**
     * WorldTest expects farmland to stay when farmlandBreaks is off, though the falling mob is
     * still hurt, and each spread switch to stop only its own block's spread onto dirt.
     */
    public static GameRules.Key<GameRules.BooleanValue> FARMLAND_BREAKS;
    public static GameRules.Key<GameRules.BooleanValue> GRASS_SPREADS;
    public static GameRules.Key<GameRules.BooleanValue> MYCELIUM_SPREADS;
    /**
     * AnimalTest expects a new chicken's egg timer to start between chickenEggTimer and twice that
     * value, and each lay to drop 1 to chickenEggAmount eggs and redraw the timer the same way. A
     * timer of 0 lays on every tick, and nothing is laid while chickenEggs is off.
     */
    public static GameRules.Key<GameRules.BooleanValue> CHICKEN_EGGS;
    public static GameRules.Key<GameRules.IntegerValue> CHICKEN_EGG_TIMER;
    public static GameRules.Key<GameRules.IntegerValue> CHICKEN_EGG_AMOUNT;
    public static GameRules.Key<GameRules.IntegerValue> EGG_CHICKS;
    /**
     * AnimalTest expects one breeding to make animalBabyCount babies at the first parent's x and
     * z, and to set both parents' m_146764_ to animalBreedCooldown.
     */
    public static GameRules.Key<GameRules.IntegerValue> ANIMAL_BABY_COUNT;
    public static GameRules.Key<GameRules.IntegerValue> ANIMAL_BREED_COOLDOWN;
    /**
     * WorldTest expects chunk spawning to stop at the category cap scaled by the player count, and
     * the per-player check to read the cap at the moment it runs.
     */
    public static GameRules.Key<GameRules.IntegerValue> MOB_CAP_MONSTER;
    public static GameRules.Key<GameRules.IntegerValue> MOB_CAP_CREATURE;
    public static GameRules.Key<GameRules.IntegerValue> MOB_CAP_AMBIENT;
    public static GameRules.Key<GameRules.IntegerValue> MOB_CAP_AXOLOTL;
    public static GameRules.Key<GameRules.IntegerValue> MOB_CAP_UNDERGROUND_WATER;
    /**
     * WorldTest expects a spawner to copy all seven values on its first tick, with the delay
     * already one lower after that tick, and each later delay to be drawn between the min and the
     * max.
     */
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_MIN_DELAY;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_MAX_DELAY;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_DELAY;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_COUNT;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_RANGE;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_REQUIRED_PLAYER_RANGE;
    public static GameRules.Key<GameRules.IntegerValue> SPAWNER_MAX_NEARBY;

    /**
     * Registers every rule with the game; called once while the mod is constructed.
     */
    public static void createRules() {
        BAMBOO_GROWTH_HEIGHT = GameRules.m_46189_("bambooGrowthHeight", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(16));
        CACTUS_GROWTH_HEIGHT = GameRules.m_46189_("cactusGrowthHeight", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(3));
        SUGARCANE_GROWTH_HEIGHT = GameRules.m_46189_("sugarcaneGrowthHeight", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(3));
        MOB_MULTIPLIER = GameRules.m_46189_("mobMultiplier", GameRules.Category.DROPS, GameRules.IntegerValue.m_46312_(100));
        BLOCK_MULTIPLIER = GameRules.m_46189_("blockMultiplier", GameRules.Category.DROPS, GameRules.IntegerValue.m_46312_(100));
        FARMLAND_BREAKS = GameRules.m_46189_("farmlandBreaks", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(true));
        GRASS_SPREADS = GameRules.m_46189_("grassSpreads", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(true));
        MYCELIUM_SPREADS = GameRules.m_46189_("myceliumSpreads", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(true));
        CHICKEN_EGGS = GameRules.m_46189_("chickenEggs", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        CHICKEN_EGG_TIMER = GameRules.m_46189_("chickenEggTimer", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(6000));
        CHICKEN_EGG_AMOUNT = GameRules.m_46189_("chickenEggAmount", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(1));
        EGG_CHICKS = GameRules.m_46189_("eggChicks", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(12));
        ANIMAL_BABY_COUNT = GameRules.m_46189_("animalBabyCount", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(1));
        ANIMAL_BREED_COOLDOWN = GameRules.m_46189_("animalBreedCooldown", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(6000));
        MOB_CAP_MONSTER = GameRules.m_46189_("mobCapMonster", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(70));
        MOB_CAP_CREATURE = GameRules.m_46189_("mobCapCreature", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(10));
        MOB_CAP_AMBIENT = GameRules.m_46189_("mobCapAmbient", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(15));
        MOB_CAP_AXOLOTL = GameRules.m_46189_("mobCapAxolotl", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(5));
        MOB_CAP_UNDERGROUND_WATER = GameRules.m_46189_("mobCapUndergroundWater", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(5));
        SPAWNER_MIN_DELAY = GameRules.m_46189_("spawnerMinDelay", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(200));
        SPAWNER_MAX_DELAY = GameRules.m_46189_("spawnerMaxDelay", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(800));
        SPAWNER_DELAY = GameRules.m_46189_("spawnerDelay", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(20));
        SPAWNER_COUNT = GameRules.m_46189_("spawnerCount", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(4));
        SPAWNER_RANGE = GameRules.m_46189_("spawnerRange", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(4));
        SPAWNER_REQUIRED_PLAYER_RANGE = GameRules.m_46189_("spawnerRequiredPlayerRange", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(16));
        SPAWNER_MAX_NEARBY = GameRules.m_46189_("spawnerMaxNearby", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(6));
    }
}
