package br.com.calrarex.strange.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Reads the waypoints that Xaero's Minimap saved for the world being played, from
 * xaero/minimap/&lt;world&gt;/&lt;dimension folder&gt;/*.txt under the game directory.
 */
public final class XaeroWaypointLoader {
    /** The height used for a waypoint saved without one ("~"), the portal screen's default. */
    private static final int UNKNOWN_Y = 64;

    private XaeroWaypointLoader() {
    }

    public record Waypoint(String name, String dimension, int x, int y, int z, boolean disabled) {
    }

    /** The waypoints of every dimension of the current world; none outside a world or without its folder. */
    public static List<Waypoint> load() {
        String world = worldFolder(Minecraft.m_91087_());
        if (world == null) return List.of();
        Path folder = FMLPaths.GAMEDIR.get().resolve("xaero").resolve("minimap").resolve(world);
        if (!Files.isDirectory(folder)) return List.of();
        List<Waypoint> waypoints = new ArrayList<>();
        try (Stream<Path> dimensions = Files.list(folder)) {
            for (Path dimensionFolder : dimensions.filter(Files::isDirectory).sorted().toList()) {
                String dimension = dimension(dimensionFolder.getFileName().toString());
                if (dimension == null) continue;
                try (Stream<Path> files = Files.list(dimensionFolder)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".txt")).sorted().toList()) {
                        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                            Waypoint waypoint = parse(line, dimension);
                            if (waypoint != null) waypoints.add(waypoint);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return waypoints;
    }

    /** A single-player world by its save folder's name; a server as "Multiplayer_" and its address. */
    private static String worldFolder(Minecraft minecraft) {
        if (minecraft.m_91092_() != null) {
            return minecraft.m_91092_().m_129843_(LevelResource.f_78182_).normalize().getFileName().toString();
        }
        return minecraft.m_91089_() == null ? null : "Multiplayer_" + minecraft.m_91089_().f_105363_.replace(':', '_');
    }

    /** dim%0, dim%-1 and dim%1 are the three vanilla dimensions; dim%ns$path is ns:path. */
    private static String dimension(String folder) {
        if (!folder.startsWith("dim%")) return null;
        String id = folder.substring(4);
        return switch (id) {
            case "0" -> "minecraft:overworld";
            case "-1" -> "minecraft:the_nether";
            case "1" -> "minecraft:the_end";
            default -> id.contains("$") ? id.replaceFirst("\\$", ":") : null;
        };
    }

    /**
     * A line "waypoint:name:initials:x:y:z:color:disabled:type:set:…" is one waypoint; a ":" in its name
     * is saved as "§§". Any other line, or one whose numbers do not read, is none.
     */
    private static Waypoint parse(String line, String dimension) {
        String[] fields = line.split(":");
        if (fields.length < 8 || !fields[0].equals("waypoint")) return null;
        try {
            int y = fields[4].equals("~") ? UNKNOWN_Y : Integer.parseInt(fields[4]);
            return new Waypoint(fields[1].replace("§§", ":"), dimension, Integer.parseInt(fields[3]), y,
                    Integer.parseInt(fields[5]), Boolean.parseBoolean(fields[7]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
