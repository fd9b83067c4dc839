// Stand-in for Palladium's net.threetag.palladium.util.property.PalladiumProperty: a named property key.
package net.threetag.palladium.util.property;

public class PalladiumProperty<T> {
    private final String key;

    public PalladiumProperty(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
