/*
 * Sends the players that can be captured to the client and passes the decoded message to
 * StrangeClient, which opens the capture portal screen. Each entry is written and read by the
 * helpers in OpenPortalScreenMessage, so both messages share one player layout, and a change to
 * those helpers changes both.
 */
package br.com.calrarex.strange.network.message;

import br.com.calrarex.strange.client.StrangeClient;
import br.com.calrarex.strange.service.PortalService;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Opens the capture portal screen with the players that can be captured. */
public record OpenCapturePortalMessage(List<PortalService.PlayerTarget> players) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(players, OpenPortalScreenMessage::writePlayer);
    }

    public static OpenCapturePortalMessage decode(FriendlyByteBuf buf) {
        return new OpenCapturePortalMessage(buf.m_236845_(OpenPortalScreenMessage::readPlayer));
    }

    public static void handle(OpenCapturePortalMessage message, Supplier<NetworkEvent.Context> context) {
        StrangeClient.open(message);
    }
}
