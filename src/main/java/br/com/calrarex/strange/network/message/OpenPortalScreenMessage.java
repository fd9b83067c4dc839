/*
 * Carries all the portal screen needs in one message: the manage flag, the player's portals, the
 * players that can be targeted and an optional world spawn. encode writes these four parts in that
 * order, and decode reads them back in the same order into PortalDescriptor, PlayerTarget and
 * Spawn records. handle passes the result to StrangeClient. writePlayer and readPlayer are
 * package-visible so that OpenCapturePortalMessage uses the same player layout.
 */
package br.com.calrarex.strange.network.message;

import br.com.calrarex.strange.client.StrangeClient;
import br.com.calrarex.strange.service.PortalService;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Opens the portal screen: with manage set, the player's portals to remove; otherwise the players and
 * the world spawn (null when unknown) to create a portal to.
 */
public record OpenPortalScreenMessage(boolean manage, List<PortalService.PortalDescriptor> portals,
                                      List<PortalService.PlayerTarget> players, Spawn spawn) {
    public record Spawn(String name, String dimension, int x, int y, int z) {
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(manage);
        // Writes each portal as name, size, x, y, z, then pairId. The PortalDescriptor constructor
        // call in decode reads them in that order, so adding a field means editing both.
        buf.m_236828_(portals, (out, portal) -> {
            out.m_130070_(portal.name());
            out.writeInt(portal.size());
            out.writeInt(portal.x());
            out.writeInt(portal.y());
            out.writeInt(portal.z());
            out.m_130077_(portal.pairId());
        });
        buf.m_236828_(players, OpenPortalScreenMessage::writePlayer);
        // The spawn may be null, as the record comment allows. Its five fields are written in the
        // order the Spawn constructor in decode reads them.
        buf.m_236821_(spawn, (out, point) -> {
            out.m_130070_(point.name());
            out.m_130070_(point.dimension());
            out.writeInt(point.x());
            out.writeInt(point.y());
            out.writeInt(point.z());
        });
    }

    public static OpenPortalScreenMessage decode(FriendlyByteBuf buf) {
        return new OpenPortalScreenMessage(buf.readBoolean(),
                buf.m_236845_(in -> new PortalService.PortalDescriptor(in.m_130277_(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.m_130259_())),
                buf.m_236845_(OpenPortalScreenMessage::readPlayer),
                buf.m_236868_(in -> new Spawn(in.m_130277_(), in.m_130277_(), in.readInt(), in.readInt(), in.readInt())));
    }

    /**
     * Shared with OpenCapturePortalMessage. readPlayer must read uuid, name and dimension in the
     * same order they are written here.
     */
    static void writePlayer(FriendlyByteBuf out, PortalService.PlayerTarget player) {
        out.m_130077_(player.uuid());
        out.m_130070_(player.name());
        out.m_130070_(player.dimension());
    }

    static PortalService.PlayerTarget readPlayer(FriendlyByteBuf in) {
        return new PortalService.PlayerTarget(in.m_130259_(), in.m_130277_(), in.m_130277_());
    }

    public static void handle(OpenPortalScreenMessage message, Supplier<NetworkEvent.Context> context) {
        StrangeClient.open(message);
    }
}
