/*
 * Overwrites method_9514 of class_2523 so that the column limit comes from
 * Rules.SUGARCANE_GROWTH_HEIGHT. It counts same-type blocks at method_10087 offsets and, when the
 * count is below the rule, raises field_11610 by one or, at 15, places a new block at method_10084
 * and resets the counter.
 */
package com.welririx.fabric.mixins;

import com.welririx.rules.Rules;

import java.util.Random;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2523;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2523.class)
public class SugarCaneMixinFabric extends class_2248 {

    @Shadow @Final public static class_2758 field_11610;

    public SugarCaneMixinFabric(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * @reason Uses the growth height from the game rule instead of the fixed one.
     */
    @Overwrite
    public void method_9514(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, Random random) {
        if (serverLevel.method_22347(blockPos.method_10084())) {
            // n counts this block too. For example, two matches at offsets 1 and 2 give n = 3,
            // which is allowed only when the rule is 4 or more.
            int n = 1;
            while (serverLevel.method_8320(blockPos.method_10087(n)).method_27852(this)) {
                ++n;
            }
            final var growthHeight = serverLevel.method_8450().method_8356(Rules.SUGARCANE_GROWTH_HEIGHT);
            // The rule is read on every call, and a value of 1 or less stops all growth.
            if (n < growthHeight) {
                int age = blockState.method_11654(field_11610);
                if (age == 15) {
                    // Unlike the cactus version, no method_26181 call follows the placement.
                    serverLevel.method_8501(blockPos.method_10084(), this.method_9564());
                    serverLevel.method_8652(blockPos, blockState.method_11657(field_11610, 0), 4);
                } else {
                    serverLevel.method_8652(blockPos, blockState.method_11657(field_11610, age + 1), 4);
                }
            }
        }
    }
}
