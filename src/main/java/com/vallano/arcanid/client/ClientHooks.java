package com.vallano.arcanid.client;

import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.client.screen.AltarScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Client-only calls made from common code. Common classes reach the client classes only through
 * here, and only on the client side, so a dedicated server never loads them.
 */
public class ClientHooks {

    public static void openAltarScreen(BlockPos pos, CraftingAltarBlockEntity altar) {
        Minecraft.getInstance().setScreen(new AltarScreen(pos, altar));
    }
}
