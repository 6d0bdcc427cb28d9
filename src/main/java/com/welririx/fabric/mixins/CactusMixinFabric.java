/*
 * Overwrites method_9514 of class_2266 so that the column limit comes from
 * Rules.CACTUS_GROWTH_HEIGHT. When method_22347 holds for the method_10084 position, it counts
 * same-type blocks at growing method_10087 offsets. If the count is below the rule, it either
 * raises field_10709 by one or, at 15, places a new block there and resets the counter.
 */
package com.welririx.fabric.mixins;

import com.welririx.rules.Rules;

import java.util.Random;

import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2266.class)
public class CactusMixinFabric extends class_2248 {

    @Shadow @Final public static class_2758 field_10709;

    public CactusMixinFabric(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * @reason Uses the growth height from the game rule instead of the fixed one.
     */
    @Overwrite
    public void method_9514(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, Random random) {
        class_2338 blockPos2 = blockPos.method_10084();
        if (serverLevel.method_22347(blockPos2)) {
            // n starts at 1 to count this block itself. For example, matches at offsets 1 and 2
            // give n = 3, which grows under a rule of 4 but not under 3.
            int n = 1;
            while (serverLevel.method_8320(blockPos.method_10087(n)).method_27852(this)) {
                ++n;
            }
            final var growthHeight = serverLevel.method_8450().method_8356(Rules.CACTUS_GROWTH_HEIGHT);
            // A rule of 1 or less stops all growth, since n is never below 1.
            if (n < growthHeight) {
                int age = blockState.method_11654(field_10709);
                if (age == 15) {
                    // The new block is placed before the counter is reset to 0 with flag 4.
                    serverLevel.method_8501(blockPos2, this.method_9564());
                    class_2680 blockState2 = blockState.method_11657(field_10709, 0);
                    serverLevel.method_8652(blockPos, blockState2, 4);
                    // method_26181 runs on the reset state, with the new position and this block,
                    // after both writes.
                    blockState2.method_26181(serverLevel, blockPos2, this, blockPos, false);
                } else {
                    serverLevel.method_8652(blockPos, blockState.method_11657(field_10709, age + 1), 4);
                }
            }
        }
    }
}
