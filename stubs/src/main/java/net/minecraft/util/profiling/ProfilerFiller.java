package net.minecraft.util.profiling;

/** Stand-in of the game's profiler; the stand-in measures nothing. */
public interface ProfilerFiller {
    default void m_6180_(String name) {
    }

    default void m_7238_() {
    }
}
