// Stand-in for Palladium's net.threetag.palladium.util.icon.TexturedIcon: an icon drawn from a texture;
// two icons of the same texture are equal.
package net.threetag.palladium.util.icon;

import net.minecraft.resources.ResourceLocation;

public record TexturedIcon(ResourceLocation texture) implements IIcon {
}
