// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: the kind of a data slot's value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
