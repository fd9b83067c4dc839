// Stand-in for Palladium's net.threetag.palladium.power.ability.AbilityInstance: an entity's ability with
// its own property values and an unlocked flag.
package net.threetag.palladium.power.ability;

import java.util.HashMap;
import java.util.Map;

import net.threetag.palladium.util.property.PalladiumProperty;

public class AbilityInstance {
    private final Map<PalladiumProperty<?>, Object> properties = new HashMap<>();
    private boolean unlocked = true;

    @SuppressWarnings("unchecked")
    public <T> T getProperty(PalladiumProperty<T> property) { return (T) properties.get(property); }
    public <T> void setUniqueProperty(PalladiumProperty<T> property, T value) { properties.put(property, value); }
    public boolean isUnlocked() { return unlocked; }
    public void setUnlocked(boolean unlocked) { this.unlocked = unlocked; }
}
