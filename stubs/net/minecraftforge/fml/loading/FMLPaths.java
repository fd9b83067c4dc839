// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths: the game directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private Path path = Path.of("").toAbsolutePath();
    public static void loadAbsolutePaths(Path root) { GAMEDIR.path = root.toAbsolutePath(); }
    public Path get() { return path; }
}
