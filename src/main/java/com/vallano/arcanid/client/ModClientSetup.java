/*
 * Registers, on the client only, an item model property for the compost pouch that maps its stored
 * compost level to one of four steps, 0 to 3, which item model overrides can match.
 */
package com.vallano.arcanid.client;

import com.vallano.arcanid.component.ModDataComponents;
import com.vallano.arcanid.item.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread instead of the parallel setup
        // thread.
        event.enqueueWork(() -> {
            ItemProperties.register(ModItems.COMPOST_POUCH.get(),
                    ResourceLocation.fromNamespaceAndPath("arcanid", "fill_level"),
                    (stack, level, entity, seed) -> {
                        int val = stack.getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0);
                        // A missing component reads as 0, so 0 or less gives 0, 1–4 gives 1, 5–7
                        // gives 2, and 8 or more gives 3.
                        if (val <= 0) return 0.0f;
                        if (val <= 4) return 1.0f;
                        if (val <= 7) return 2.0f;
                        return 3.0f;
                    });
        });
    }
}
