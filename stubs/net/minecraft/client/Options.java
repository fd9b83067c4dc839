// Stand-in for Minecraft's net.minecraft.client.Options: the camera type and the key mappings.
package net.minecraft.client;

public class Options {
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public CameraType m_92176_() { return cameraType; }
    public void m_92157_(CameraType type) { cameraType = type; }
}
