package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in of Forge's loading context: the mod under construction gets its event bus here. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    // Constructs the mod class while this context is the current one.
    public Object construct(Class<?> modClass) throws ReflectiveOperationException {
        current = this;
        try {
            return modClass.getConstructor().newInstance();
        } finally {
            current = null;
        }
    }
}
