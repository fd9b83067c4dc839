// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory (the one category this project uses).
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
