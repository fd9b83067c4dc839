/*
 * Owns the mod's one SimpleChannel. In register, each of the ten message classes gets a sequential
 * id, a direction, and an encoder and decoder. The client-bound messages and the two power
 * selections also get a main-thread handler, while the four other server-bound requests get only
 * their codec. register is called from the StrangeArts constructor and must run the same way on
 * both sides.
 */
package br.com.calrarex.strange.network;

import br.com.calrarex.strange.network.message.CreateBarrierMessage;
import br.com.calrarex.strange.network.message.CreateCapturePortalMessage;
import br.com.calrarex.strange.network.message.CreatePortalMessage;
import br.com.calrarex.strange.network.message.OpenCapturePortalMessage;
import br.com.calrarex.strange.network.message.OpenDreamwalkScreenMessage;
import br.com.calrarex.strange.network.message.OpenPortalScreenMessage;
import br.com.calrarex.strange.network.message.RemovePortalMessage;
import br.com.calrarex.strange.network.message.SelectArsenalPowerMessage;
import br.com.calrarex.strange.network.message.SelectBandsPowerMessage;
import br.com.calrarex.strange.network.message.SelectDreamwalkTargetMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel. The server opens the three data screens; the screens send their requests back.
 * Of those, only the power selections are handled here: the other requests' effects in the world
 * belong to the server side of the mod.
 */
public final class StrangeNetwork {
    /**
     * The client check and the server check accept only this exact string, so a peer with any
     * other version string is refused.
     */
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("strangearts", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    private StrangeNetwork() {
    }

    public static void register() {
        // Ids follow the order of the calls: the three open messages get 0 to 2, CreatePortal 3,
        // RemovePortal 4, CreateCapturePortal 5, SelectDreamwalkTarget 6, SelectArsenalPower 7,
        // SelectBandsPower 8 and CreateBarrier 9. Inserting or reordering a call shifts every
        // later id, so both sides must run the same code.
        int id = 0;
        // consumerMainThread runs the handler on the game's main thread rather than on the network
        // thread.
        CHANNEL.messageBuilder(OpenPortalScreenMessage.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenPortalScreenMessage::encode).decoder(OpenPortalScreenMessage::decode)
                .consumerMainThread(OpenPortalScreenMessage::handle).add();
        CHANNEL.messageBuilder(OpenCapturePortalMessage.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenCapturePortalMessage::encode).decoder(OpenCapturePortalMessage::decode)
                .consumerMainThread(OpenCapturePortalMessage::handle).add();
        CHANNEL.messageBuilder(OpenDreamwalkScreenMessage.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenDreamwalkScreenMessage::encode).decoder(OpenDreamwalkScreenMessage::decode)
                .consumerMainThread(OpenDreamwalkScreenMessage::handle).add();
        // Encoder and decoder only: a received message of these four kinds reaches no handler
        // registered here.
        CHANNEL.messageBuilder(CreatePortalMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CreatePortalMessage::encode).decoder(CreatePortalMessage::decode).add();
        CHANNEL.messageBuilder(RemovePortalMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RemovePortalMessage::encode).decoder(RemovePortalMessage::decode).add();
        CHANNEL.messageBuilder(CreateCapturePortalMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CreateCapturePortalMessage::encode).decoder(CreateCapturePortalMessage::decode).add();
        CHANNEL.messageBuilder(SelectDreamwalkTargetMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectDreamwalkTargetMessage::encode).decoder(SelectDreamwalkTargetMessage::decode).add();
        CHANNEL.messageBuilder(SelectArsenalPowerMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectArsenalPowerMessage::encode).decoder(SelectArsenalPowerMessage::decode)
                .consumerMainThread(SelectArsenalPowerMessage::handle).add();
        CHANNEL.messageBuilder(SelectBandsPowerMessage.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectBandsPowerMessage::encode).decoder(SelectBandsPowerMessage::decode)
                .consumerMainThread(SelectBandsPowerMessage::handle).add();
        // The last message uses id without incrementing, since nothing follows it.
        CHANNEL.messageBuilder(CreateBarrierMessage.class, id, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CreateBarrierMessage::encode).decoder(CreateBarrierMessage::decode).add();
    }
}
