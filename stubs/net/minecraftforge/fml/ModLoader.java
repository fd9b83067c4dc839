// Stand-in for Forge's mod loading on the client: constructs the @Mod class, registers each class marked
// @Mod.EventBusSubscriber for the client beside it on its bus, then fires the registration events in the
// game's order (registries, entity renderers, the renderers' reload with its layers, key mappings).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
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
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is not a @Mod");
        try {
            loaded = modClass.getConstructor().newInstance();
            for (Class<?> type : classesBeside(modClass)) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    subscriber.bus().bus().register(type);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91290_().m_6213_();
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.m_91290_().getSkinMap()));
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        return loaded;
    }

    /** Every class in the mod class's package and below, from the folder it was loaded from. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws ClassNotFoundException {
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path folder = root.resolve(modClass.getPackageName().replace('.', '/'));
            List<String> names;
            try (Stream<Path> files = Files.walk(folder)) {
                names = files.filter(f -> f.toString().endsWith(".class")).sorted()
                        .map(f -> root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), "."))
                        .map(n -> n.substring(0, n.length() - ".class".length())).toList();
            }
            Class<?>[] classes = new Class<?>[names.size()];
            for (int i = 0; i < classes.length; i++) classes[i] = Class.forName(names.get(i), false, modClass.getClassLoader());
            return List.of(classes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
