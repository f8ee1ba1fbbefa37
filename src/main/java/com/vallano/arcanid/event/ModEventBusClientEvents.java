/*
 * Client-only mod-bus hooks that connect four mod entity types to their models and renderers and
 * give the two extinguished torch blocks cutout rendering. Model layers are keyed either by
 * ModModelLayers constants or by a model class's own LAYER_LOCATION. A renderer can only build a
 * model whose layer key is paired with a body-layer factory in registerLayerDefinitions. The torch
 * render layers are set separately, during client setup.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.client.CarapaceUsurperModel;
import com.vallano.arcanid.entity.client.CarapaceUsurperRenderer;
import com.vallano.arcanid.entity.client.EnderfliesModel;
import com.vallano.arcanid.entity.client.EnderfliesRenderer;
import com.vallano.arcanid.entity.client.ModModelLayers;
import com.vallano.arcanid.entity.client.PicassoBugModel;
import com.vallano.arcanid.entity.client.PicassoBugRenderer;
import com.vallano.arcanid.entity.client.SentryGolemModel;
import com.vallano.arcanid.entity.client.SentryGolemRenderer;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the client renderer
 * and model classes it references do not exist.
 */
@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each call pairs a layer key with a factory method reference, so the body layer is built
        // by the game when it needs it rather than here.
        event.registerLayerDefinition(ModModelLayers.ENDERFLIES_LAYER, EnderfliesModel::createBodyLayer);
        event.registerLayerDefinition(CarapaceUsurperModel.LAYER_LOCATION, CarapaceUsurperModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PICASSO_BUG, PicassoBugModel::createBodyLayer);
        event.registerLayerDefinition(SentryGolemModel.LAYER_LOCATION, SentryGolemModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling get() on the entity holders works because entity types are registered before
        // this client event fires.
        event.registerEntityRenderer(ModEntities.CARAPACE_USURPER.get(), CarapaceUsurperRenderer::new);
        event.registerEntityRenderer(ModEntities.ENDERFLIES.get(), EnderfliesRenderer::new);
        event.registerEntityRenderer(ModEntities.PICASSO_BUG.get(), PicassoBugRenderer::new);
        event.registerEntityRenderer(ModEntities.SENTRY_GOLEM.get(), SentryGolemRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup runs in parallel across mods, so enqueueWork moves these render-layer
        // writes onto the main thread.
        event.enqueueWork(() -> {
            // The cutout render type discards the transparent pixels of the torch texture instead
            // of drawing them as solid.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.EXTINGUISHED_TORCH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.EXTINGUISHED_WALL_TORCH.get(), RenderType.cutout());
        });
    }
}
