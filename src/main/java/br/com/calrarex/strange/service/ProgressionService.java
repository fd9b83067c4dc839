package br.com.calrarex.strange.service;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityReference;

/**
 * Each power is a node: an ability of the player's STRANGE power, named after the power in lower
 * case. The power may be chosen once that ability is unlocked.
 */
public final class ProgressionService {
    public static final ResourceLocation STRANGE = ResourceLocation.fromNamespaceAndPath("strangearts", "strange");

    private ProgressionService() {
    }

    public static String arsenalNode(MysticCombatService.ArsenalPower power) {
        return power.name().toLowerCase(Locale.ROOT);
    }

    public static String bandsNode(MysticCombatService.BandsPower power) {
        return power.name().toLowerCase(Locale.ROOT);
    }

    /** A player without the power, or without that node's ability, has not unlocked it. */
    public static boolean unlocked(Player player, String node) {
        AbilityInstance entry = new AbilityReference(STRANGE, node).getEntry(player);
        return entry != null && entry.isUnlocked();
    }
}
