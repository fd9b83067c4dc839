// Stand-in for Palladium's net.threetag.palladium.util.property.PalladiumProperty: a named property key.
package net.threetag.palladium.util.property;

public class PalladiumProperty<T> {
    public PalladiumProperty(String key) {
    }
}
