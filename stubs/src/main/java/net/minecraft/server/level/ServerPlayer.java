package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** Stand-in of the game's player on the server. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
