package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.MyceliumBlock;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extending SnowyDirtBlock lets this class compile against the target's hierarchy; the constructor
 * only satisfies the superclass.
 */
@Mixin(SpreadingSnowyDirtBlock.class)
public abstract class SpreadingMixin extends SnowyDirtBlock {

    public SpreadingMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Shadow bodies are stubs; Mixin binds calls to the target class's methods, so this false is
     * not what callers get.
     */
    @Shadow protected static boolean m_56823_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        return false;
    }

    @Shadow protected static boolean m_56827_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        return false;
    }

    /**
     * Cancels the random tick of grass or mycelium when its spread game rule is off.
     *
     * @param pState The state of the block being ticked.
     * @param pLevel The world instance.
     * @param pPos The position of the block.
     * @param pRandom The random instance.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom, CallbackInfo ci) {
        // Both rules are read on every random tick, even though each block checks only one.
        boolean grassSpreads = pLevel.m_46469_().m_46207_(Rules.GRASS_SPREADS);
        boolean myceliumSpreads = pLevel.m_46469_().m_46207_(Rules.MYCELIUM_SPREADS);

        // The cast to Object lets instanceof compile, since GrassBlock and MyceliumBlock are not
        // subclasses of SpreadingMixin; at runtime this is the target block.
        // Other SpreadingSnowyDirtBlock subclasses are never cancelled.
        if (grassSpreads == false && (Object) this instanceof GrassBlock) ci.cancel();
        if (myceliumSpreads == false && (Object) this instanceof MyceliumBlock) ci.cancel();
    }
}
