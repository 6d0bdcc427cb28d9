package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in of the game's animal: love and breeding. */
public abstract class Animal extends AgeableMob {
    private int inLove;
    private ServerPlayer loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public void m_27595_(Player player) {
        inLove = 600;
        loveCause = player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    public void m_27594_() {
        inLove = 0;
    }

    public ServerPlayer m_27592_() {
        return loveCause;
    }

    // The game's breeding: one baby at this parent, then both parents wait 6000 ticks.
    public void m_27563_(ServerLevel level, Animal partner) {
        // Unlike the game, no stat, advancement, client event or experience orbs follow; the baby
        // is just added.
        AgeableMob baby = m_142606_(level, partner);
        if (baby != null) {
            baby.m_6863_(true);
            baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
            level.m_7967_(baby);
            m_146762_(6000);
            partner.m_146762_(6000);
            m_27594_();
            partner.m_27594_();
        }
    }
}
