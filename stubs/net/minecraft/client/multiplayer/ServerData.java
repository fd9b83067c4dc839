// Stand-in for Minecraft's net.minecraft.client.multiplayer.ServerData: the server being played on.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105363_;

    public ServerData(String name, String ip, boolean lan) { this.f_105363_ = ip; }
}
