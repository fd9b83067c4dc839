// Stand-in for Palladium's net.threetag.palladium.util.icon.IIcon.
package net.threetag.palladium.util.icon;

public interface IIcon {
}
