// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: only where its world is saved.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public abstract class MinecraftServer {
    private final Path worldFolder;
    protected MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }
    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.m_78187_()); }
}
