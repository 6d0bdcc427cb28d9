package net.minecraft.world.phys;

/** Stand-in of the game's hit result: where a projectile hit. */
public class HitResult {
    public final Vec3 location;

    public HitResult(Vec3 location) {
        this.location = location;
    }
}
