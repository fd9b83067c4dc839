package br.com.calrarex.strange;

import br.com.calrarex.strange.network.StrangeNetwork;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;

/** Loads the mod once as Forge would, and plays the game's and the player's part for the tests. */
public final class TestGame {
    public static final Minecraft MC = Minecraft.m_91087_();
    public static LocalPlayer player;
    public static RemotePlayer other;

    /** A new world with the local player and one other player, no screen open and nothing sent. */
    public static ClientLevel enter() {
        ModLoader.load(StrangeArts.class);
        ClientLevel level = new ClientLevel();
        MC.f_91073_ = level;
        player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "Stephen"));
        other = new RemotePlayer(level, new GameProfile(UUID.randomUUID(), "Wong"));
        player.m_7678_(0, 64, 0, 0, 0);
        other.m_7678_(2, 64, 3, 0, 0);
        level.m_7967_(player);
        level.m_7967_(other);
        MC.f_91074_ = player;
        MC.m_91152_(null);
        MC.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        sent().clear();
        return level;
    }

    public static void open(Object message) {
        StrangeNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> null), message);
    }

    public static List<Object> sent() {
        return StrangeNetwork.CHANNEL.received();
    }

    public static void press(KeyMapping key) {
        KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(key.keyCode()));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The open screen's widgets whose text, without colour codes, is the text or ends in a word and it. */
    public static List<AbstractWidget> widgets(String text) {
        return MC.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast).filter(w -> {
            String shown = w.m_6035_().getString().replaceAll("§.", "");
            return shown.equals(text) || shown.endsWith(" " + text);
        }).toList();
    }

    public static AbstractWidget widget(String text) {
        return widgets(text).get(0);
    }

    public static void click(AbstractWidget widget) {
        MC.f_91080_.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
    }

    public static void click(String text) {
        click(widget(text));
    }

    /** Clicks into the box, deletes its text and types the new one. */
    public static void type(String label, String text) {
        EditBox box = (EditBox) widget(label);
        click(box);
        while (!box.m_94155_().isEmpty()) MC.f_91080_.m_7933_(259, 0, 0);
        for (char c : text.toCharArray()) MC.f_91080_.m_5534_(c, 0);
    }

    public static EditBox box(String label) {
        return (EditBox) widget(label);
    }
}
