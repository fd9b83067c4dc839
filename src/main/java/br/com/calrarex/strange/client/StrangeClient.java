/*
 * Hooks the mod's client side into Forge. On the mod bus it binds a renderer to each of the two
 * entity types, adds a HeroHandLayer to every player renderer and registers three key mappings.
 * The nested Keys class listens on the game bus and turns presses of those mappings into screens
 * at the end of a client tick. The open methods are the client half of the three server messages:
 * each shows a screen built from its message.
 */
package br.com.calrarex.strange.client;

import br.com.calrarex.strange.StrangeArts;
import br.com.calrarex.strange.client.render.HeroEffectRenderer;
import br.com.calrarex.strange.client.render.HeroHandLayer;
import br.com.calrarex.strange.client.render.HeroProjectileRenderer;
import br.com.calrarex.strange.client.screen.CapturePortalScreen;
import br.com.calrarex.strange.client.screen.DreamwalkScreen;
import br.com.calrarex.strange.client.screen.MysticArsenalScreen;
import br.com.calrarex.strange.client.screen.MysticBandsScreen;
import br.com.calrarex.strange.client.screen.MysticBarrierScreen;
import br.com.calrarex.strange.client.screen.MysticPortalScreen;
import br.com.calrarex.strange.network.message.OpenCapturePortalMessage;
import br.com.calrarex.strange.network.message.OpenDreamwalkScreenMessage;
import br.com.calrarex.strange.network.message.OpenPortalScreenMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client's registrations: the effect and projectile renderers, the chi hand layer on both player
 * skins, and the keys that open the three screens which take no data from the server.
 */
@Mod.EventBusSubscriber(modid = StrangeArts.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class StrangeClient {
    /**
     * Translation key of the group the three mappings are listed under.
     */
    private static final String CATEGORY = "key.categories.strangearts";
    // GLFW key codes for V, B and N.
    public static final KeyMapping ARSENAL_KEY = new KeyMapping("key.strangearts.arsenal", 86, CATEGORY);
    public static final KeyMapping BANDS_KEY = new KeyMapping("key.strangearts.bands", 66, CATEGORY);
    public static final KeyMapping BARRIER_KEY = new KeyMapping("key.strangearts.barrier", 78, CATEGORY);

    private StrangeClient() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() needs the entity types already registered; both renderer constructors are passed
        // as factories.
        event.registerEntityRenderer(StrangeArts.HERO_EFFECT.get(), HeroEffectRenderer::new);
        event.registerEntityRenderer(StrangeArts.HERO_PROJECTILE.get(), HeroProjectileRenderer::new);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // getSkins names every player skin, so each skin's renderer gets its own HeroHandLayer,
        // bound to that renderer.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            renderer.m_115326_(new HeroHandLayer(renderer));
        }
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Keys.tick polls these same static instances.
        event.register(ARSENAL_KEY);
        event.register(BANDS_KEY);
        event.register(BARRIER_KEY);
    }

    /** The open messages' client side: here, so that a server, which lacks the screens, can load the messages. */
    public static void open(OpenPortalScreenMessage message) {
        Minecraft.m_91087_().m_91152_(new MysticPortalScreen(message));
    }

    public static void open(OpenCapturePortalMessage message) {
        Minecraft.m_91087_().m_91152_(new CapturePortalScreen(message));
    }

    public static void open(OpenDreamwalkScreenMessage message) {
        Minecraft.m_91087_().m_91152_(new DreamwalkScreen(message));
    }

    /** Opens a screen for each key pressed since the last tick, while a world is being played. */
    @Mod.EventBusSubscriber(modid = StrangeArts.MOD_ID, value = Dist.CLIENT)
    public static final class Keys {
        private Keys() {
        }

        /**
         * Keys names no bus in its annotation, so it sits on Forge's game bus, where
         * ClientTickEvent is posted.
         */
        @SubscribeEvent
        public static void tick(TickEvent.ClientTickEvent event) {
            Minecraft minecraft = Minecraft.m_91087_();
            // The tick event arrives for both phases; acting only at END keeps to one pass per
            // tick, and the null check skips ticks without a local player.
            if (event.phase != TickEvent.Phase.END || minecraft.f_91074_ == null) return;
            while (ARSENAL_KEY.m_90859_()) minecraft.m_91152_(new MysticArsenalScreen());
            while (BANDS_KEY.m_90859_()) minecraft.m_91152_(new MysticBandsScreen());
            while (BARRIER_KEY.m_90859_()) minecraft.m_91152_(new MysticBarrierScreen());
        }
    }
}
