package net.minecraftforge.eventbus.api;

/** Stand-in of Forge's event bus; nothing in this host posts events on it. */
public interface IEventBus {
}
