/*
 * Test helper that loads the mods once, when the class is first used, so the rules exist before
 * any test reads them. A load failure turns into ExceptionInInitializerError. level() gives a new
 * level on a new server each time, so rule values and entities never carry over between calls.
 */
package com.welririx;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ServerMain;

/** Loads the mod once as the stand-in server does, and makes levels for the tests. */
final class ModBoot {
    static {
        try {
            ServerMain.loadMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerLevel level() {
        return new ServerLevel(new MinecraftServer());
    }

    static void set(Level level, GameRules.Key<GameRules.IntegerValue> key, int value) {
        level.m_46469_().m_46170_(key).m_151489_(value, null);
    }

    static void set(Level level, GameRules.Key<GameRules.BooleanValue> key, boolean value) {
        level.m_46469_().m_46170_(key).m_46246_(value, null);
    }

    static <T> List<T> entities(Level level, Class<T> type) {
        // Keeps every entity that is an instance of the type, subclasses included, in the order
        // the level lists them.
        return level.m_8583_().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
