// Stand-in for Minecraft's net.minecraft.world.level.Level: entities by id, placed blocks and the game time.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final boolean f_46443_;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long gameTime;
    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }

    public Entity m_6815_(int id) { return entities.get(id); }
    public boolean m_7967_(Entity entity) { entities.put(entity.m_19879_(), entity); return true; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Always true here, while the game refuses a position outside the world's build height.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
}
