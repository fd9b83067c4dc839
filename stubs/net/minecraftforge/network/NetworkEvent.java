// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }
        /** The player who sent a message to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }
        /** The stand-in runs on one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
