package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

/** Stand-in of the game's entity type: an id, a constructor and a mob category. */
public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> f_20555_ = new EntityType<>("chicken", Chicken::new, MobCategory.CREATURE);

    public final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;

    public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
        this.id = id;
        this.factory = factory;
        this.category = category;
    }

    public T m_20615_(Level level) {
        // The game returns null for a disabled feature; here one is always built.
        return factory.apply(this, level);
    }

    public MobCategory m_20674_() {
        return category;
    }
}
