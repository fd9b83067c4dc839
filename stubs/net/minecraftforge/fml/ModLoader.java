// Stand-in for Forge's mod loading on the client: constructs the @Mod class, registers each class marked
// @Mod.EventBusSubscriber for the client in its package on its bus, then fires the registration events in
// the game's order (registries, entity renderers, the renderers' reload with its layers, key mappings).
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static Object loaded;

    private ModLoader() {
    }

    /** Loads the mod once; later calls return the same instance. */
    public static synchronized Object load(Class<?> modClass) {
        if (loaded != null) return loaded;
        try {
            loaded = modClass.getConstructor().newInstance();
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
                files = walk.filter(f -> f.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscriber.bus().bus().register(type);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load " + modClass, e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91290_().reload();
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.m_91290_().getSkinMap()));
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        return loaded;
    }
}
