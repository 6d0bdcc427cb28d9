package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Stand-in of the game's game rules: registered keys, and each level's values for them. */
public class GameRules {
    // Every registered rule in registration order; each new GameRules takes a value of each.
    public static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();
    public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));

    public GameRules() {
        TYPES.forEach((key, type) -> rules.put(key, type.factory.get()));
    }

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        // The stand-in keeps no categories: they only sort the game's rule screen.
        Key<T> key = new Key<>(name);
        // The game sorts rules by name and throws on a second rule with the same name; here keys
        // have no equality, so a repeated name just adds another key.
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).m_46288_();
    }

    public enum Category {
        PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
    }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) {
            this.id = id;
        }

        public String m_46328_() {
            return id;
        }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public static Type<IntegerValue> m_46312_(int defaultValue) {
            return new Type<>(() -> {
                IntegerValue rule = new IntegerValue();
                rule.value = defaultValue;
                return rule;
            });
        }

        public int m_46288_() {
            return value;
        }

        /**
         * The server argument is ignored here; the game passes it to the rule's change callback.
         */
        public void m_151489_(int value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> {
                BooleanValue rule = new BooleanValue();
                rule.value = defaultValue;
                return rule;
            });
        }

        public boolean m_46223_() {
            return value;
        }

        /**
         * As above, no change callback runs.
         */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String toString() {
            return Boolean.toString(value);
        }
    }
}
