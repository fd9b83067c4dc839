// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player as the server holds it.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
}
