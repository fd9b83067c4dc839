/*
 * Drives the mod end to end: it loads the mod, writes a Xaero waypoint file into a scratch game
 * directory, builds a single-player world holding the local player and a second player, sends the
 * three open-screen messages, then presses every registered key, saving the open screen with save
 * after each step. It ends by spawning one effect and one projectile, rendering a frame and
 * printing vertex counts. All steps share the one Minecraft instance, and the order matters: the
 * mod's registries and channel must exist before any entity or message, and the world before any
 * screen.
 */
package example;

import br.com.calrarex.strange.StrangeArts;
import br.com.calrarex.strange.entity.HeroEffectEntity;
import br.com.calrarex.strange.entity.HeroProjectileEntity;
import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.OpenCapturePortalMessage;
import br.com.calrarex.strange.network.message.OpenDreamwalkScreenMessage;
import br.com.calrarex.strange.network.message.OpenPortalScreenMessage;
import br.com.calrarex.strange.service.MysticCombatService.ArsenalPower;
import br.com.calrarex.strange.service.MysticCombatService.BandsPower;
import br.com.calrarex.strange.service.PortalService.PlayerTarget;
import br.com.calrarex.strange.service.PortalService.PortalDescriptor;
import br.com.calrarex.strange.service.ProgressionService;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Plays the game's part around the mod: Forge loads it, a single-player world with a Xaero waypoint
 * file is entered, the server opens the three data screens, the player presses the three keys, and
 * one effect and one projectile are drawn. Each screen is saved as a PNG under target/.
 */
public final class StrangeArtsExample {
    public static void main(String[] args) throws IOException {
        // Loading runs the StrangeArts constructor, which registers the entity types and the
        // channel's messages; every later step needs both.
        ModLoader.load(StrangeArts.class);
        Minecraft minecraft = Minecraft.m_91087_();
        Path game = Path.of("target", "example-game");
        // The folder "New World" must match the save folder's name given to the server below,
        // since XaeroWaypointLoader names the world by it; dim%0 reads as minecraft:overworld.
        Path waypoints = game.resolve("xaero/minimap/New World/dim%0/mw$default_1.txt");
        Files.createDirectories(waypoints.getParent());
        // The header lines start with "#" and parse to nothing. The Sanctum line gives (120, 70,
        // -340); the second line gives the name "Kamar:Taj", because "§§" stands for a colon, and
        // height 64, because its y field is "~".
        Files.writeString(waypoints, "#\n#waypoint:name:initials:x:y:z:color:disabled:type:set:rotate_on_tp:tp_yaw:visibility_type:destination\n#\n"
                + "waypoint:Sanctum:S:120:70:-340:6:false:0:gui.xaero_default:false:0:0:false\n"
                + "waypoint:Kamar§§Taj:K:-2200:~:880:2:false:0:gui.xaero_default:false:0:0:false\n");
        FMLPaths.loadAbsolutePaths(game);
        minecraft.singleplayerServer = new IntegratedServer(game.resolve("saves/New World"));
        ClientLevel level = new ClientLevel();
        minecraft.f_91073_ = level;
        LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "Stephen"));
        player.m_7678_(0, 64, 0, 0, 0);
        level.m_7967_(player);
        minecraft.f_91074_ = player;
        RemotePlayer wong = new RemotePlayer(level, new GameProfile(UUID.randomUUID(), "Wong"));
        wong.m_7678_(3, 64, 4, 0, 0);
        level.m_7967_(wong);
        String[] nodes = Stream.concat(Arrays.stream(ArsenalPower.values()).map(ProgressionService::arsenalNode),
                Arrays.stream(BandsPower.values()).map(ProgressionService::bandsNode)).toArray(String[]::new);
        SuperpowerUtil.addSuperpower(player, ProgressionService.STRANGE, Stream.concat(Stream.of("mystic_arsenal"), Arrays.stream(nodes)).toArray(String[]::new));
        // Every node was granted above; this leaves exactly one, MIRROR_DIMENSION, locked.
        SuperpowerUtil.ability(player, ProgressionService.STRANGE, ProgressionService.arsenalNode(ArsenalPower.MIRROR_DIMENSION)).setUnlocked(false);

        // Wong is an entity in the level, so his UUID resolves; Christine has a fresh UUID with no
        // entity and is placed in the nether.
        List<PlayerTarget> players = List.of(new PlayerTarget(wong.m_20148_(), "Wong", "minecraft:overworld"),
                new PlayerTarget(UUID.randomUUID(), "Christine", "minecraft:the_nether"));
        PacketDistributor.PacketTarget toPlayer = PacketDistributor.PLAYER.with(() -> null);
        // false, no portals and a spawn point give the creation view; the next message passes
        // true, two portals and no spawn.
        StrangeNetwork.CHANNEL.send(toPlayer, new OpenPortalScreenMessage(false, List.of(), players,
                new OpenPortalScreenMessage.Spawn("Spawn", "minecraft:overworld", 0, 64, 0)));
        save(minecraft, "portal_create");
        StrangeNetwork.CHANNEL.send(toPlayer, new OpenPortalScreenMessage(true, List.of(
                new PortalDescriptor("Sanctum", 3, 120, 70, -340, UUID.randomUUID()),
                new PortalDescriptor("Kamar-Taj", 5, -2200, 90, 880, UUID.randomUUID())), players, null));
        save(minecraft, "portal_manage");
        StrangeNetwork.CHANNEL.send(toPlayer, new OpenCapturePortalMessage(players));
        save(minecraft, "capture_portal");
        StrangeNetwork.CHANNEL.send(toPlayer, new OpenDreamwalkScreenMessage(players.stream()
                .map(p -> new OpenDreamwalkScreenMessage.Target(p.uuid(), p.name(), p.dimension())).toList()));
        save(minecraft, "dreamwalk");
        // For each mapping it clicks the key code, posts an END client tick so
        // StrangeClient.Keys.tick can open a screen, and saves under the text after the last dot
        // of the mapping's name, so "key.strangearts.bands" becomes bands.png.
        for (KeyMapping key : minecraft.f_91066_.f_92059_) {
            KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(key.keyCode()));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            save(minecraft, key.m_90860_().substring(key.m_90860_().lastIndexOf('.') + 1));
        }

        // Kind 10, from (2, 64, 2) to (6, 64, 2), owned by the player, with no target (stored as
        // -1), living 40 ticks.
        HeroEffectEntity effect = new HeroEffectEntity(level, 10, new Vec3(2, 64, 2), new Vec3(6, 64, 2), player, null, 40);
        // Age 8 is past the fade-in: at the frame's partial 0.5, visualFade gives min(8.5, 31.5) /
        // 4 = 2.125, which is clamped to 1.
        effect.f_19797_ = 8;
        level.m_7967_(effect);
        HeroProjectileEntity projectile = new HeroProjectileEntity(level, 0);
        projectile.m_7678_(0, 65, 5, 0, 0);
        projectile.m_20256_(new Vec3(0.4, 0, 1));
        level.m_7967_(projectile);
        minecraft.f_91060_.renderFrame(new PoseStack(), 0.5F, new Camera(player.m_20299_(0.5F)));
        minecraft.m_91269_().m_110104_().counts().forEach((type, count) -> System.out.println(type + ": " + count + " vertices"));
    }

    /**
     * Draws the open screen into a window-sized GuiGraphics with the mouse at (0, 0), writes it as
     * target/<name>.png and prints the screen's title and the path. The target directory already
     * exists because main created the scratch directories beneath it.
     */
    private static void save(Minecraft minecraft, String name) throws IOException {
        GuiGraphics graphics = new GuiGraphics(minecraft.m_91268_().m_85445_(), minecraft.m_91268_().m_85446_());
        minecraft.f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        File file = new File("target", name + ".png");
        ImageIO.write(graphics.image(), "png", file);
        System.out.println(minecraft.f_91080_.m_96636_().getString() + ": " + file.getPath());
    }
}
