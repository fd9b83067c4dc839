/*
 * Drives the client screens through TestGame. It opens each Open... message or presses a key,
 * types into boxes found by label, clicks widgets found by text, then checks the messages sent,
 * box colours or whether the screen closed. The portal screen tests cover waypoints read from a
 * game file, paging in fives, red marking of bad input and the players tab. Others cover removing
 * portals on the manage screen, capture size limits, dreamwalk rows, the barrier key, and the
 * arsenal and bands choices, whose icon is set on the server side. Each test calls TestGame.enter
 * and clears singleplayerServer first.
 */
package br.com.calrarex.strange;

import static br.com.calrarex.strange.TestGame.MC;
import static br.com.calrarex.strange.TestGame.box;
import static br.com.calrarex.strange.TestGame.click;
import static br.com.calrarex.strange.TestGame.open;
import static br.com.calrarex.strange.TestGame.other;
import static br.com.calrarex.strange.TestGame.press;
import static br.com.calrarex.strange.TestGame.sent;
import static br.com.calrarex.strange.TestGame.type;
import static br.com.calrarex.strange.TestGame.widget;
import static br.com.calrarex.strange.TestGame.widgets;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.calrarex.strange.client.StrangeClient;
import br.com.calrarex.strange.client.screen.MysticBarrierScreen;
import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.*;
import br.com.calrarex.strange.service.MysticCombatService.ArsenalPower;
import br.com.calrarex.strange.service.MysticCombatService.BandsPower;
import br.com.calrarex.strange.service.PortalService.PlayerTarget;
import br.com.calrarex.strange.service.PortalService.PortalDescriptor;
import br.com.calrarex.strange.service.ProgressionService;
import br.com.calrarex.strange.service.SelectedSpellIcons;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
    /**
     * The text colour the portal screen gives a box whose value it rejects.
     */
    private static final int PORTAL_RED = 0xFFFF7777;
    private static final OpenPortalScreenMessage.Spawn SPAWN = new OpenPortalScreenMessage.Spawn("Spawn", "minecraft:overworld", 1, 70, 2);

    @BeforeEach
    void enter() {
        TestGame.enter();
        // Tests run with no integrated server; the waypoint test builds its own.
        MC.singleplayerServer = null;
    }

    private static PlayerTarget wong() {
        return new PlayerTarget(other.m_20148_(), "Wong", "minecraft:overworld");
    }

    @Test
    void portalScreenListsSpawnAndWaypointsInPagesAndSendsTheTypedCoordinates(@TempDir Path game) throws IOException {
        // Writes six waypoints, Hub 1 to Hub 6, at x -8 and y 40 with z equal to the index, into a
        // dim%-1 file. The sent message shows the screen reads that file as the_nether.
        Path file = game.resolve("xaero/minimap/World/dim%-1/mw$default_1.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, IntStream.rangeClosed(1, 6).mapToObj(i -> "waypoint:Hub " + i + ":H:-8:40:" + i + ":0:false:0:gui.xaero_default:false:0:0:false").toList());
        // Game paths and the server's save point into the temp directory, so the screen finds the
        // file there.
        FMLPaths.loadAbsolutePaths(game);
        MC.singleplayerServer = new IntegratedServer(game.resolve("saves/World"));
        open(new OpenPortalScreenMessage(false, List.of(), List.of(), SPAWN));
        assertEquals("Spawn", box("Destination").m_94155_());
        // Spawn heads the list and a page holds five rows, so Hub 5 and Hub 6 land on page two,
        // where the next-page button is disabled.
        assertEquals(List.of("Spawn", "Hub 1", "Hub 2", "Hub 3", "Hub 4"), rows());
        click("Hub 2");
        click("›");
        assertFalse(widget("›").f_93623_);
        assertEquals(List.of("Hub 5", "Hub 6"), rows());
        // Picking Hub 2 filled in -8, 40, 2. Only X is overwritten, and the size keeps its default
        // of 3, as the sent message shows. Sending closes the screen.
        type("X", "12.5");
        click("Open portal");
        assertEquals(List.of(new CreatePortalMessage("Hub 2", "minecraft:the_nether", 12.5, 40, 2, 3, null)), sent());
        assertNull(MC.f_91080_);
    }

    @Test
    void portalScreenMarksBadSizeOrCoordinatesRedAndSendsNothing() {
        open(new OpenPortalScreenMessage(false, List.of(), List.of(), SPAWN));
        // 11 is outside 1-10, so only Size turns red. NaN in Y then turns all four boxes red, and
        // typing a valid X clears the red from X alone.
        type("Size (1-10)", "11");
        click("Open portal");
        assertEquals(PORTAL_RED, box("Size (1-10)").textColor());
        assertNotEquals(PORTAL_RED, box("X").textColor());
        type("Size (1-10)", "4");
        type("Y", "NaN");
        click("Open portal");
        for (String field : new String[]{"X", "Y", "Z", "Size (1-10)"}) assertEquals(PORTAL_RED, box(field).textColor());
        type("X", "5");
        assertNotEquals(PORTAL_RED, box("X").textColor());
        // Neither rejected click sent anything.
        assertTrue(sent().isEmpty());
    }

    @Test
    void portalPlayersTabLocksTheCoordinatesAndSendsThePlayer() {
        // No spawn is given, which is the null case the record allows.
        open(new OpenPortalScreenMessage(false, List.of(), List.of(wong()), null));
        click("Players");
        // The active tab's button is disabled, and picking a player disables the X box.
        assertFalse(widget("Players").f_93623_);
        click("Wong");
        assertFalse(box("X").f_93623_);
        click("Open portal");
        // The portal is named To Wong, in the player's dimension, with zero coordinates and the
        // player's uuid, so the destination comes from the player.
        assertEquals(List.of(new CreatePortalMessage("To Wong", "minecraft:overworld", 0, 0, 0, 3, other.m_20148_())), sent());
    }

    @Test
    void manageScreenListsPortalsInPagesAndRemovesEachOnce() {
        // Seven portals give one full page of five remove buttons and a second page of two.
        List<PortalDescriptor> portals = IntStream.range(0, 7).mapToObj(i -> new PortalDescriptor("P" + i, 3, i, 64, 0, UUID.randomUUID())).toList();
        open(new OpenPortalScreenMessage(true, portals, List.of(), null));
        assertEquals(5, widgets("×").size());
        // The removed row stays in place, since page two still has two buttons. A second click on
        // it sends nothing more.
        click("×");
        click("×");
        assertEquals(List.of(new RemovePortalMessage(portals.get(0).pairId())), sent());
        click("›");
        assertEquals(2, widgets("×").size());
    }

    @Test
    void captureScreenSendsThePickedPlayerAndASizeFromOneToFour() {
        open(new OpenCapturePortalMessage(List.of(wong())));
        // Open portal stays disabled until a player is picked.
        assertFalse(widget("Open portal").f_93623_);
        click("Wong");
        // 5 is outside 1-4 and is refused as typed, leaving the box empty. The portal screen
        // instead keeps bad text and marks it red.
        type("Portal size (1-4)", "5");
        assertEquals("", box("Portal size (1-4)").m_94155_());
        type("Portal size (1-4)", "4");
        click("Open portal");
        assertEquals(List.of(new CreateCapturePortalMessage(other.m_20148_(), 4)), sent());
    }

    @Test
    void dreamwalkRowSendsItsTarget() {
        open(new OpenDreamwalkScreenMessage(List.of(new OpenDreamwalkScreenMessage.Target(other.m_20148_(), "Wong", "minecraft:the_end"))));
        // A row's text is the name, two spaces, then the dimension path without its namespace;
        // minecraft:the_end shows as the_end.
        click("Wong  [the_end]");
        assertEquals(List.of(new SelectDreamwalkTargetMessage(other.m_20148_())), sent());
    }

    @Test
    void barrierKeyOpensTheScreenWhichSendsOnlySizesTwoToFifteen() {
        // The barrier size box has an empty label. 1, 16 and blank each turn it red, and only 15,
        // the top of the 2-15 range, is sent.
        press(StrangeClient.BARRIER_KEY);
        assertInstanceOf(MysticBarrierScreen.class, MC.f_91080_);
        for (String size : new String[]{"1", "16", ""}) {
            type("", size);
            click("Raise");
            assertEquals(0xffff5555, box("").textColor());
        }
        type("", "15");
        click("Raise");
        assertEquals(List.of(new CreateBarrierMessage(15)), sent());
    }

    @Test
    void arsenalChoiceSetsTheAbilityIconWhichReopeningMarks() {
        // mystic_arsenal and the three power nodes are added, with mirror_dimension locked, so its
        // button is disabled and its m_278622_ message says locked.
        SuperpowerUtil.addSuperpower(TestGame.player, ProgressionService.STRANGE, "mystic_arsenal", "eldritch_whip", "images_of_ikonn", "mirror_dimension");
        SuperpowerUtil.ability(TestGame.player, ProgressionService.STRANGE, "mirror_dimension").setUnlocked(false);
        press(StrangeClient.ARSENAL_KEY);
        assertFalse(widget("Mirror Dimension").f_93623_);
        assertEquals("Mirror Dimension (locked)", widget("Mirror Dimension").m_278622_().message().getString());
        // The click only sends the choice. After the server sets the icon, reopening the screen
        // marks Images of Ikonn and not Eldritch Whip.
        click("Images of Ikonn");
        assertEquals(List.of(new SelectArsenalPowerMessage(ArsenalPower.IMAGES_OF_IKONN)), sent());
        press(StrangeClient.ARSENAL_KEY);
        assertTrue(marked(widget("Images of Ikonn")));
        assertFalse(marked(widget("Eldritch Whip")));
    }

    @Test
    void bandsServerSetsTheIconOnlyForAnUnlockedPower() {
        // balthakk_laser is never added, so its button is disabled like a locked one.
        // capture_portal is added and then locked.
        SuperpowerUtil.addSuperpower(TestGame.player, ProgressionService.STRANGE, "crimson_bands", "bolts_of_balthakk", "capture_portal");
        SuperpowerUtil.ability(TestGame.player, ProgressionService.STRANGE, "capture_portal").setUnlocked(false);
        press(StrangeClient.BANDS_KEY);
        assertFalse(widget("Balthakk Laser").f_93623_);
        click("Bolts of Balthakk");
        AbilityInstance bands = SuperpowerUtil.ability(TestGame.player, ProgressionService.STRANGE, "crimson_bands");
        assertEquals(SelectedSpellIcons.icon(BandsPower.BOLTS_OF_BALTHAKK), bands.getProperty(Ability.ICON));
        // Sending a locked power straight over the channel leaves the Bolts of Balthakk icon in
        // place, so the check in SelectedSpellIcons.select refuses it, not only the disabled
        // button.
        StrangeNetwork.CHANNEL.sendToServer(new SelectBandsPowerMessage(BandsPower.CAPTURE_PORTAL));
        assertEquals(SelectedSpellIcons.icon(BandsPower.BOLTS_OF_BALTHAKK), bands.getProperty(Ability.ICON));
    }

    /** The texts of the portal screen's list rows, 22 high under the tabs. */
    private static List<String> rows() {
        // Tells rows apart from other widgets by their height of 22 and by sharing the Waypoints
        // tab's left edge.
        return MC.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(w -> w.m_93694_() == 22 && w.m_252754_() == widget("Waypoints").m_252754_()).map(w -> w.m_6035_().getString()).toList();
    }

    /** A chosen entry has a gold bar at its right end. */
    private static boolean marked(AbstractWidget choice) {
        // Renders the open screen to an image and samples the pixel 9 left of the widget's right
        // edge, at its vertical middle, then compares it with the gold of the mark.
        GuiGraphics graphics = new GuiGraphics(MC.f_91080_.f_96543_, MC.f_91080_.f_96544_);
        MC.f_91080_.m_88315_(graphics, 0, 0, 0);
        return graphics.image().getRGB(choice.m_252754_() + choice.m_5711_() - 9, choice.m_252907_() + choice.m_93694_() / 2) == 0xFFD3AD64;
    }
}
