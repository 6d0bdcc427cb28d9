package net.minecraft.world.level.storage.loot.parameters;

/** Stand-in of the game's loot context parameter. */
public class LootContextParam<T> {
    private final String name;

    public LootContextParam(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
