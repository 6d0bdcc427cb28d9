/*
 * Overwrites two methods of class_2211 so that bamboo height is capped by the
 * Rules.BAMBOO_GROWTH_HEIGHT value read from the level's rules, instead of by a fixed number.
 * method_9514 decides whether to grow, counts the column and passes count plus one to method_9385.
 * method_9385 then rewrites field_9917 on nearby blocks and places the new state at the
 * method_10084 position. Both methods read the rule on every call, so a changed rule takes effect
 * on the next call.
 */
package com.welririx.fabric.mixins;

import com.welririx.rules.Rules;

import java.util.Random;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2737;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2211.class)
public abstract class BambooMixinFabric extends class_2248 {

    /**
     * method_9385 writes field_9916 as 1 or 0, and method_9514 only proceeds while it is 0.
     */
    @Shadow @Final public static class_2758 field_9914;
    @Shadow @Final public static class_2758 field_9916;
    @Shadow @Final public static class_2754<class_2737> field_9917;

    @Shadow protected abstract int method_9386(class_1922 blockGetter, class_2338 blockPos);

    public BambooMixinFabric(class_4970.class_2251 blockBehaviour$Properties) {
        super(blockBehaviour$Properties);
    }

    /**
     * @reason Uses the growth height from the game rule instead of the fixed one.
     */
    @Overwrite
    public void method_9514(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, Random random) {
        // Growth is tried on a one-in-three roll, and only when the method_22335 result at the
        // method_10084 position is at least 9.
        if (blockState.method_11654(field_9916) == 0 && random.nextInt(3) == 0 && serverLevel.method_22347(blockPos.method_10084())
                && serverLevel.method_22335(blockPos.method_10084(), 0) >= 9) {
            final var growthHeight = serverLevel.method_8450().method_8356(Rules.BAMBOO_GROWTH_HEIGHT);
            // Count the bamboo blocks below, capped at the configured height
            int i;
            // The loop ends at the rule value or at the first offset that is not
            // class_2246.field_10211. For example, with a rule of 16 and matches at offsets 1 to
            // 5, i ends at 5.
            for (i = 0; i < growthHeight && serverLevel.method_8320(blockPos.method_10087(i + 1)).method_27852(class_2246.field_10211); ++i) {
            }
            // A rule of 1 or less never grows, because i is at least 0. With a rule of 16, i must
            // be 14 or less, so the value passed is at most 15.
            if (i + 1 < growthHeight) {
                this.method_9385(blockState, serverLevel, blockPos, random, i + 1);
            }
        }
    }

    /**
     * @reason Uses the growth height from the game rule instead of the fixed one.
     */
    @Overwrite
    public void method_9385(class_2680 state, class_1937 level, class_2338 blockPos, Random random, int i) {
        class_2680 blockState = level.method_8320(blockPos.method_10074());
        class_2338 blockPos2 = blockPos.method_10087(2);
        class_2680 blockState2 = level.method_8320(blockPos2);
        class_2737 bambooLeaves = class_2737.field_12469;
        // The leaf value starts as field_12469 and stays so for i of 0. Otherwise it depends on
        // the state at the method_10074 position.
        if (i >= 1) {
            if (blockState.method_27852(class_2246.field_10211) && blockState.method_11654(field_9917) != class_2737.field_12469) {
                if (blockState.method_27852(class_2246.field_10211) && blockState.method_11654(field_9917) != class_2737.field_12469) {
                    bambooLeaves = class_2737.field_12468;
                    if (blockState2.method_27852(class_2246.field_10211)) {
                        // Both neighbours are rewritten with flag 3 only when the block two away
                        // also matches.
                        level.method_8652(blockPos.method_10074(), blockState.method_11657(field_9917, class_2737.field_12466), 3);
                        level.method_8652(blockPos2, blockState2.method_11657(field_9917, class_2737.field_12469), 3);
                    }
                }
            } else {
                // This is reached when the method_10074 block does not match or already holds
                // field_12469.
                bambooLeaves = class_2737.field_12466;
            }
        }

        // The new block's field_9914 is 1 if this block's is 1 or if the block two away matches;
        // otherwise it is 0.
        int age = state.method_11654(field_9914) == 1 || blockState2.method_27852(class_2246.field_10211) ? 1 : 0;
        final var growthHeight = level.method_8450().method_8356(Rules.BAMBOO_GROWTH_HEIGHT);
        // The random roll is made only when i is at least five below the rule. With a rule of 16,
        // an i of 11 to 14 stops with a 25% chance and 15 always stops.
        boolean stopGrowing = i >= growthHeight - 5 && random.nextFloat() < 0.25f || i == growthHeight - 1;
        level.method_8652(blockPos.method_10084(), this.method_9564().method_11657(field_9914, age).method_11657(field_9917, bambooLeaves).method_11657(field_9916, stopGrowing ? 1 : 0), 3);
    }
}
