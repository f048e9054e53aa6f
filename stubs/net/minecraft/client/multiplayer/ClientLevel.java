// Stand-in for Minecraft's ClientLevel: in singleplayer, a view of the server level's entities and time.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) { super(true); this.server = server; }

    @Override
    public Entity m_6815_(int id) { return this.server.m_6815_(id); }

    @Override
    public long m_46467_() { return this.server.m_46467_(); }
}
