// Stand-in for Minecraft's client singleton.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.multiplayer.ClientLevel level;
    public net.minecraft.client.player.LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final BlockEntityRenderDispatcher blockEntities = new BlockEntityRenderDispatcher();
    private final EntityRenderDispatcher entities = new EntityRenderDispatcher();
    private final ItemRenderer items = new ItemRenderer();
    public static Minecraft getInstance() { return INSTANCE; }

    // Screens are laid out for a 480x270 window.
    public void setScreen(Screen s) {
        // Null just clears here; the game substitutes a title screen without a level, or a death
        // screen for a dead player.
        if (screen != null) screen.removed();
        screen = s;
        if (s != null) s.init(this, 480, 270);
    }

    public ItemRenderer getItemRenderer() { return items; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entities; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntities; }
    /**
     * New object per call; the game returns one shared instance.
     */
    public BlockRenderDispatcher getBlockRenderer() { return new BlockRenderDispatcher(); }
    public EntityModelSet getEntityModels() { return new EntityModelSet(); }
    public ModelManager getModelManager() { return new ModelManager(); }
    public SoundManager getSoundManager() { return new SoundManager(); }
}
