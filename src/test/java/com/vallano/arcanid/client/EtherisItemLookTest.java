/*
 * Renders one Etheris stack on the ground through the game's item renderer and reads back two
 * records. The renderer's record of drawn models must list the base model and then the emissive
 * model. The buffer source's record of requested render types must show both drawn as translucent.
 */
package com.vallano.arcanid.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.item.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Etheris is drawn by its custom renderer from the two standalone models the mod registers. */
class EtherisItemLookTest {

    @Test
    void etherisDrawsBaseThenEmissiveModel() {
        var level = TestWorld.overworld();
        ItemRenderer items = Minecraft.getInstance().getItemRenderer();
        // The renderer instance is shared, so models recorded by earlier renders would otherwise
        // head the list and break the ordered comparison.
        items.renderedModels.clear();
        var buffers = new MultiBufferSource.BufferSource();

        items.renderStatic(new ItemStack(ModItems.ETHERIS.get()), ItemDisplayContext.GROUND, 0xF000F0,
                OverlayTexture.NO_OVERLAY, new PoseStack(), buffers, level, 0);

        // An unregistered standalone model would come back as builtin/missing.
        assertEquals(List.of("arcanid:item/etheris_base#standalone", "arcanid:item/etheris_emissive#standalone"),
                items.renderedModels.stream().map(BakedModel::location).map(Object::toString).toList());
        assertEquals("[translucent, translucent]", buffers.requested.toString());
    }
}
