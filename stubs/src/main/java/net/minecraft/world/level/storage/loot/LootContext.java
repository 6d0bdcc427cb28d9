/*
 * Only the parameters are kept: the builder drops the level, and building ignores the parameter
 * set, where the game throws if a required parameter is missing.
 */
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Stand-in of the game's loot context: the parameters a loot table is rolled with. */
public class LootContext {
    private final Map<LootContextParam<?>, Object> params;

    private LootContext(Map<LootContextParam<?>, Object> params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    // The stand-in's tables roll without chance, so random and luck are not kept.
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
        }

        public Builder m_230911_(RandomSource random) {
            return this;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_78984_(LootContextParam<T> param, T value) {
            return value == null ? this : m_78972_(param, value);
        }

        public Builder m_78963_(float luck) {
            return this;
        }

        public LootContext m_78975_(LootContextParamSet paramSet) {
            return new LootContext(new HashMap<>(params));
        }
    }
}
