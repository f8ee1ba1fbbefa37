package com.vallano.arcanid;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.entity.ModBlockEntities;
import com.vallano.arcanid.component.ModDataComponents;
import com.vallano.arcanid.effect.ModMobEffects;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;
import com.vallano.arcanid.entity.custom.PicassoBugEntity;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;
import com.vallano.arcanid.item.ModArmorMaterials;
import com.vallano.arcanid.item.ModCreativeModTabs;
import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.network.DashPacket;
import com.vallano.arcanid.network.TrackAltarRecipePayload;
import com.vallano.arcanid.particle.ModParticles;
import com.vallano.arcanid.recipe.ModRecipes;
import com.vallano.arcanid.sound.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Entry point. Every register is hooked to the mod bus here, so each DeferredRegister fills its
 * registry when the loader fires the registry events.
 */
@Mod("arcanid")
public class ArcanidMod {

    public ArcanidMod(IEventBus modEventBus) {
        // The hook order does not matter: the loader fires the block registry before the item
        // registry either way, which the item suppliers that read blocks rely on.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModParticles.register(modEventBus);
        ModMobEffects.register(modEventBus);
        ModArmorMaterials.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);

        // The event class is given explicitly, so the bus does not have to work it out from the
        // method reference.
        modEventBus.addListener(EntityAttributeCreationEvent.class, this::registerAttributes);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerPayloads);
    }

    /**
     * A mob type without attributes cannot be created, so every living entity type of the mod
     * needs its entry here.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CARAPACE_USURPER.get(), CarapaceUsurperEntity.createAttributes().build());
        event.put(ModEntities.ENDERFLIES.get(), EnderfliesEntity.createAttributes().build());
        event.put(ModEntities.PICASSO_BUG.get(), PicassoBugEntity.createAttributes().build());
        event.put(ModEntities.SWARM_CUBE.get(), SwarmCubeEntity.createAttributes().build());
        event.put(ModEntities.SENTRY_GOLEM.get(), SentryGolemEntity.createAttributes().build());
    }

    /**
     * Both payloads go from client to server. The version string must match on both sides, so
     * bump it when a payload's fields change.
     */
    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(DashPacket.TYPE, DashPacket.STREAM_CODEC, DashPacket::handle);
        registrar.playToServer(TrackAltarRecipePayload.TYPE, TrackAltarRecipePayload.STREAM_CODEC,
                TrackAltarRecipePayload::handle);
    }
}
