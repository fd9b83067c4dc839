/*
 * Sends the dreamwalk targets to the client, each as uuid, name and dimension, and passes the
 * decoded message to StrangeClient to open the screen.
 */
package br.com.calrarex.strange.network.message;

import br.com.calrarex.strange.client.StrangeClient;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Opens the dreamwalk screen with the players that can be walked to. */
public record OpenDreamwalkScreenMessage(List<Target> players) {
    public record Target(UUID uuid, String name, String dimension) {
    }

    public void encode(FriendlyByteBuf buf) {
        // Writes each target as uuid, name, then dimension. The decode lambda reads the same three
        // in that order, so the two must change together.
        buf.m_236828_(players, (out, target) -> {
            out.m_130077_(target.uuid());
            out.m_130070_(target.name());
            out.m_130070_(target.dimension());
        });
    }

    public static OpenDreamwalkScreenMessage decode(FriendlyByteBuf buf) {
        return new OpenDreamwalkScreenMessage(buf.m_236845_(in -> new Target(in.m_130259_(), in.m_130277_(), in.m_130277_())));
    }

    /**
     * The context is not used here: the message goes straight to the client screen opener.
     */
    public static void handle(OpenDreamwalkScreenMessage message, Supplier<NetworkEvent.Context> context) {
        StrangeClient.open(message);
    }
}
