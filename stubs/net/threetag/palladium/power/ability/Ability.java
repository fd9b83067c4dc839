// Stand-in for Palladium's net.threetag.palladium.power.ability.Ability: the icon property.
package net.threetag.palladium.power.ability;

import net.threetag.palladium.util.icon.IIcon;
import net.threetag.palladium.util.property.PalladiumProperty;

public class Ability {
    public static final PalladiumProperty<IIcon> ICON = new PalladiumProperty<>("icon");
}
