package br.com.calrarex.strange.service;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityReference;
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

    /** What the server does on a choice: the ability of the STRANGE power shows the icon, if the node is unlocked. */
    public static void select(Player player, String node, String ability, IIcon icon) {
        if (player == null || !ProgressionService.unlocked(player, node)) return;
        AbilityInstance entry = new AbilityReference(ProgressionService.STRANGE, ability).getEntry(player);
        if (entry != null) entry.setUniqueProperty(Ability.ICON, icon);
    }

    private static ResourceLocation texture(String power) {
        return ResourceLocation.fromNamespaceAndPath("strangearts", "textures/gui/spells/" + power.toLowerCase(Locale.ROOT) + ".png");
    }
}
