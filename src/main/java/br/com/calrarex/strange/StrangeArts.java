/*
 * Declares the mod under the id strangearts and defers the registration of two entity types. On
 * construction it attaches that register to the mod event bus and registers the network messages.
 */
package br.com.calrarex.strange;

import br.com.calrarex.strange.entity.HeroEffectEntity;
import br.com.calrarex.strange.entity.HeroProjectileEntity;
import br.com.calrarex.strange.network.StrangeNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entry point: registers the effect and projectile entity types on the mod bus and the
 * network channel's messages. The client registrations sit in the client package.
 */
@Mod(StrangeArts.MOD_ID)
public final class StrangeArts {
    public static final String MOD_ID = "strangearts";
    /**
     * Entries are created only when the mod bus fires the registry event, so a RegistryObject's
     * get() works only after that. Both entity constructors that take just a Level depend on it.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final RegistryObject<EntityType<HeroEffectEntity>> HERO_EFFECT = ENTITY_TYPES.register("hero_effect",
            () -> EntityType.Builder.<HeroEffectEntity>m_20704_(HeroEffectEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("hero_effect"));
    public static final RegistryObject<EntityType<HeroProjectileEntity>> HERO_PROJECTILE = ENTITY_TYPES.register("hero_projectile",
            () -> EntityType.Builder.<HeroProjectileEntity>m_20704_(HeroProjectileEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("hero_projectile"));

    public StrangeArts() {
        // Without this attachment neither entity type is ever registered.
        ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        StrangeNetwork.register();
    }
}
