/*
 * Client-side setup on the mod bus for this mod's custom visuals. It registers standalone models,
 * item property predicates, special item renderers and armor models, layer definitions, block and
 * entity renderers, and particle providers. The armor models depend on the layer definitions
 * registered here, because their layers are baked from those definitions the first time they are
 * drawn. Item model overrides can read the "charge" and "blocking" predicates to change how the
 * Headsman sword looks.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.block.entity.ModBlockEntities;
import com.vallano.arcanid.client.model.CaesarsCrownModel;
import com.vallano.arcanid.client.model.PilgrimsBootsModel;
import com.vallano.arcanid.client.particle.CrownDetectionParticle;
import com.vallano.arcanid.client.particle.FeatherParticle;
import com.vallano.arcanid.client.renderer.CraftingAltarBlockEntityRenderer;
import com.vallano.arcanid.client.renderer.EtherisItemRenderer;
import com.vallano.arcanid.client.renderer.JarBlockEntityRenderer;
import com.vallano.arcanid.client.renderer.SuspiciousSkullBER;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.client.SwarmCubeModel;
import com.vallano.arcanid.entity.client.SwarmCubeRenderer;
import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.item.custom.CaesarsCrownItem;
import com.vallano.arcanid.item.custom.HeadsmanSwordItem;
import com.vallano.arcanid.particle.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void registerModels(ModelEvent.RegisterAdditional event) {
        // Registers two extra models under their own locations with the "standalone" variant, so
        // they are loaded and baked and code can fetch them by that location at render time.
        event.register(new ModelResourceLocation(
                ResourceLocation.parse("arcanid:item/etheris_base"), "standalone"));
        event.register(new ModelResourceLocation(
                ResourceLocation.parse("arcanid:item/etheris_emissive"), "standalone"));
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers these calls to the main thread after the parallel setup phase,
        // because ItemProperties registration is not meant to run concurrently.
        event.enqueueWork(() -> {
            CaesarsCrownItem.registerProperties();

            ItemProperties.register(
                    ModItems.HEADSMAN.get(),
                    ResourceLocation.parse("arcanid:charge"),
                    (stack, level, entity, seed) -> {
                        // Maps the continuous charge onto steps 0 to 4, checking the highest phase
                        // first so the top phase reached wins; a charge at or above PHASE_3 but
                        // below PHASE_4 yields 3.
                        float charge = HeadsmanSwordItem.getCharge(stack);

                        if (charge >= HeadsmanSwordItem.PHASE_4) return 4f;
                        if (charge >= HeadsmanSwordItem.PHASE_3) return 3f;
                        if (charge >= HeadsmanSwordItem.PHASE_2) return 2f;
                        if (charge >= HeadsmanSwordItem.PHASE_1) return 1f;
                        return 0f;
            });

            ItemProperties.register(
                    ModItems.HEADSMAN.get(),
                    ResourceLocation.parse("arcanid:blocking"),
                    (stack, level, entity, seed) -> {
                        // The entity is null when the stack is drawn with no holder, for example
                        // in a GUI, so the sword shows as not blocking there.
                        if (entity == null) return 0.0F;
                        // Compares by identity, so only the exact stack being used reads as
                        // blocking, not another sword of the same kind.
                        if (entity.isUsingItem() && entity.getUseItem() == stack)
                            return 1.0F;
                        return 0.0F;
            });
        });
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Etheris is drawn by its own block-entity-style renderer instead of a plain baked item
        // model.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new EtherisItemRenderer();
            }
        }, ModItems.ETHERIS.get());

        event.registerItem(new IClientItemExtensions() {
            private PilgrimsBootsModel model;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity,
                                                            ItemStack itemStack, EquipmentSlot equipmentSlot,
                                                            HumanoidModel<?> original) {
                // The model is baked on first use and then reused, because the layer it needs
                // comes from the definitions registered in registerLayerDefinitions.
                if (model == null) {
                    model = new PilgrimsBootsModel(Minecraft.getInstance()
                            .getEntityModels().bakeLayer(PilgrimsBootsModel.LAYER));
                }

                // Copies the wearer's current pose from the vanilla armor model, so the boots
                // follow the legs' animation.
                original.copyPropertiesTo(model);
                return model;
            }
        }, ModItems.PILGRIMS_BOOTS.get());

        event.registerItem(new IClientItemExtensions() {
            private CaesarsCrownModel model;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity,
                ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (model == null)
                    model = new CaesarsCrownModel(Minecraft.getInstance().getEntityModels().bakeLayer((CaesarsCrownModel.LAYER)));

                original.copyPropertiesTo(model);
                // One model instance serves every wearer, so the activation state is set from the
                // stack on each call rather than kept on the model.
                model.setActivated(CaesarsCrownItem.isActivated(itemStack));
                return model;
            }
        }, ModItems.CAESARS_CROWN.get());
    }

    @SubscribeEvent
    static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER location is tied to the method that builds its mesh; bakeLayer with these
        // locations depends on these entries.
        event.registerLayerDefinition(PilgrimsBootsModel.LAYER, PilgrimsBootsModel::createBodyLayer);
        event.registerLayerDefinition(CaesarsCrownModel.LAYER, CaesarsCrownModel::createBodyLayer);
        event.registerLayerDefinition(SwarmCubeModel.LAYER_LOCATION, SwarmCubeModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.CRAFTING_ALTAR_BE.get(), CraftingAltarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.JAR_BE.get(), JarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SUSPICIOUS_SKULL_BE.get(), SuspiciousSkullBER::new);
        // ThrownItemRenderer draws the projectile as its item, which for Swapearl comes from
        // getDefaultItem.
        event.registerEntityRenderer(ModEntities.SWAPEARL_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.SWARM_CUBE.get(), SwarmCubeRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each particle type is tied to a provider that gets the sprite set loaded for that type.
        event.registerSpriteSet(ModParticles.FEATHER_PARTICLE.get(), FeatherParticle.Provider::new);
        event.registerSpriteSet(ModParticles.CROWN_DETECTION.get(), CrownDetectionParticle.Provider::new);
    }
}
