// Stand-in for Minecraft's LocalPlayer: the client's player, paired with the server player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer serverPlayer;
    public LocalPlayer(ClientLevel level, GameProfile profile, ServerPlayer serverPlayer) { super(level, BlockPos.ZERO, 0.0F, profile); this.serverPlayer = serverPlayer; } // stand-in only
    public ServerPlayer getServerPlayer() { return serverPlayer; } // stand-in only
    @Override public boolean isCreative() { return serverPlayer.isCreative(); }
}
