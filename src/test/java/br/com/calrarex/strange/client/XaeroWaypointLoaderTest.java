package br.com.calrarex.strange.client;

import static br.com.calrarex.strange.TestGame.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.calrarex.strange.TestGame;
import br.com.calrarex.strange.client.XaeroWaypointLoader.Waypoint;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XaeroWaypointLoaderTest {
    private static void write(Path file, String... lines) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, List.of(lines));
    }

    @Test
    void readsTheWaypointLinesOfEachDimensionFolderOfTheServer(@TempDir Path game) throws IOException {
        TestGame.enter();
        MC.singleplayerServer = null;
        MC.currentServer = new ServerData("Server", "play.example.net:25565", false);
        FMLPaths.loadAbsolutePaths(game);
        Path world = game.resolve("xaero/minimap/Multiplayer_play.example.net_25565");
        write(world.resolve("dim%0/mw$default_1.txt"), "#", "sets:gui.xaero_default", "waypoint:Home:H:10:~:-3:0:false:0:gui.xaero_default:false:0:0:false");
        write(world.resolve("dim%-1/mw$default_1.txt"), "waypoint:Fort§§Gate:F:1:40:2:3:true:0:gui.xaero_default:false:0:0:false");
        write(world.resolve("dim%1/a.txt"), "waypoint:Gate:G:100:50:0:1:false:0:gui.xaero_default:false:0:0:false");
        write(world.resolve("dim%mod$moon/a.txt"), "waypoint:Base:B:5:6:7:1:false:0:gui.xaero_default:false:0:0:false");
        write(world.resolve("dim%0/notes.md"), "waypoint:Ignored:I:0:0:0:0:false:0");
        write(world.resolve("backup/a.txt"), "waypoint:Ignored:I:0:0:0:0:false:0");
        assertEquals(List.of(new Waypoint("Fort:Gate", "minecraft:the_nether", 1, 40, 2, true),
                new Waypoint("Home", "minecraft:overworld", 10, 64, -3, false),
                new Waypoint("Gate", "minecraft:the_end", 100, 50, 0, false),
                new Waypoint("Base", "mod:moon", 5, 6, 7, false)), XaeroWaypointLoader.load());
        MC.currentServer = new ServerData("Server", "other.example.net", false);
        assertEquals(List.of(), XaeroWaypointLoader.load());
        MC.currentServer = null;
        assertEquals(List.of(), XaeroWaypointLoader.load());
    }
}
