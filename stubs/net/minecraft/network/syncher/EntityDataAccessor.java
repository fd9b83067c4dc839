// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: a data slot's id and serializer.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
