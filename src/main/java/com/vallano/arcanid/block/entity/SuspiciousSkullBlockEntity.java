package com.vallano.arcanid.block.entity;

import com.vallano.arcanid.block.custom.SuspiciousSkullBlock;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Remembers an optionally copied player head. On tick, it replaces itself with a Carapace Usurper.
 */
public class SuspiciousSkullBlockEntity extends BlockEntity {
    private boolean hasPlayerHead = false;
    private ResolvableProfile copiedProfile = null;

    public SuspiciousSkullBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SUSPICIOUS_SKULL_BE.get(), pos, state);
    }

    /**
     * Stores whether a head was copied and the profile to apply
     * to the summoned Usurper.
     */
    public void setPlayerData(boolean hasHead, ResolvableProfile profile) {
        this.hasPlayerHead = hasHead;
        this.copiedProfile = profile;
        setChanged();
        if (this.level != null)
            this.level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    public boolean hasPlayerHead() { return hasPlayerHead; }

    public ResolvableProfile getCopiedProfile() { return copiedProfile; }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The flag and the profile are saved separately. A profile saved with the flag false is
        // kept but never applied by tick.
        tag.putBoolean("HasPlayerHead", hasPlayerHead);
        if (copiedProfile != null)
            // resultOrPartial() yields an empty Optional on encoding errors,
            // so nothing is written in that case.
            ResolvableProfile.CODEC.encodeStart(NbtOps.INSTANCE, copiedProfile).resultOrPartial()
                    .ifPresent(p -> tag.put("CopiedProfile", p));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        hasPlayerHead = tag.getBoolean("HasPlayerHead");
        // If parsing fails, copiedProfile keeps its previous value rather than becoming null.
        if (tag.contains("CopiedProfile"))
            // resultOrPartial() yields an empty Optional if the tag data is malformed —
            // .ifPresent() guards against that to prevent crashing on load.
            ResolvableProfile.CODEC.parse(NbtOps.INSTANCE, tag.get("CopiedProfile")).resultOrPartial()
                    .ifPresent(p -> copiedProfile = p);
        else
            copiedProfile = null;
    }

    /**
     * Sends the full save, so the client also gets the profile.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider r) { CompoundTag t = new CompoundTag(); saveAdditional(t, r); return t; }
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    // ==================== ENTITY TICK ====================

    /**
     * Server-side entity tick.
     * Every 10 ticks (~0.5 seconds), checks if any eligible player is within
     * a 3-block radius. If so, removes the block, spawns a Carapace Usurper,
     * and — if a head was copied — applies the player's profile to the Usurper.
     * Only fires once — the block is gone after the skull is destroyed.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, SuspiciousSkullBlockEntity be) {
        if (level.isClientSide) return;
        // Every skull checks on the same game ticks; the checks are not spread out.
        if (level.getGameTime() % 10 != 0) return;

        // Inflating the one-block box gives a 7x7x7 cube around the block, not a sphere. A player
        // in a corner, over 3 blocks away, still counts.
        AABB area = new AABB(pos).inflate(3.0);
        List<Player> nearbyPlayers = level.getEntitiesOfClass(Player.class, area,
                p -> !p.isSpectator() && !p.isCreative());

        if (!nearbyPlayers.isEmpty()) {
            // Don't spawn if 10 or more Carapace Usurpers are already within 24 blocks.
            AABB limitArea = new AABB(pos).inflate(24.0D);
            // The cap is checked before the block is removed. When it is reached, the skull stays
            // and checks again 10 ticks later.
            if (level.getEntitiesOfClass(CarapaceUsurperEntity.class, limitArea).size() >= 10) return;

            // Rotation index 0-15 maps to 16 evenly spaced compass directions.
            // Multiply by 22.5 to get degrees (360/16 = 22.5).
            int rotationIndex = state.getValue(SuspiciousSkullBlock.ROTATION);
            // For example, index 4 gives 90 degrees and index 15 gives 337.5.
            float yRot = (rotationIndex * 360f / 16f);

            // The block goes first. If create returns null, the skull is still consumed and
            // nothing spawns. The fields of be are read after removal from the object that is
            // still held.
            level.removeBlock(pos, false);

            CarapaceUsurperEntity spider = ModEntities.CARAPACE_USURPER.get().create(level);
            if (spider != null) {
                // Centres the Usurper on the block, with its feet at the block's height.
                spider.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0f);
                spider.yHeadRot = yRot;
                spider.yBodyRot = yRot;
                spider.setWaking(true);
                // If the skull copied a player head, give the Usurper that player's profile
                if (be.hasPlayerHead() && be.getCopiedProfile() != null)
                    spider.setCopiedProfile(be.getCopiedProfile());
                level.addFreshEntity(spider);
            }
        }
    }
}
