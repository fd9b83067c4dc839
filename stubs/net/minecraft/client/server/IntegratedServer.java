// Stand-in for Minecraft's net.minecraft.client.server.IntegratedServer: the single-player world's server.
package net.minecraft.client.server;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(Path worldFolder) { super(worldFolder); }
}
