package br.com.calrarex.strange.service;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.util.icon.IIcon;
import net.threetag.palladium.util.icon.TexturedIcon;

/** Each power's spell texture, and the Palladium icon that marks it as the chosen one. */
public final class SelectedSpellIcons {
    private SelectedSpellIcons() {
    }

    public static ResourceLocation texture(MysticCombatService.ArsenalPower power) {
        return texture(power.name());
    }

    public static ResourceLocation texture(MysticCombatService.BandsPower power) {
        return texture(power.name());
    }

    public static IIcon icon(MysticCombatService.ArsenalPower power) {
        return new TexturedIcon(texture(power));
    }

    public static IIcon icon(MysticCombatService.BandsPower power) {
        return new TexturedIcon(texture(power));
    }

    private static ResourceLocation texture(String power) {
        return ResourceLocation.fromNamespaceAndPath("strangearts", "textures/gui/spells/" + power.toLowerCase(Locale.ROOT) + ".png");
    }
}
