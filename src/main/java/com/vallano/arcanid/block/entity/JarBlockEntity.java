/*
 * Holds what a jar block contains: at most one item stack, an entity kept as NBT, a liquid type
 * with a fill level, and a hidden flag. getMode decides which content counts when several are set,
 * checking the entity first, then the liquid, then the item. Each setter marks the block entity
 * changed and, once placed in a level, sends a block update, so clients receive the tag from
 * getUpdateTag, which reuses saveAdditional. The same fields move through world saves with
 * saveAdditional and loadAdditional, and through the dropped item with collectImplicitComponents
 * and applyImplicitComponents.
 */
package com.vallano.arcanid.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class JarBlockEntity extends BlockEntity {
    public enum LiquidType {
        EMPTY, WATER, LAVA, MILK;

        /**
         * Any name that matches no constant, or null, is caught and falls back to EMPTY instead of
         * throwing.
         */
        public static LiquidType fromString(String name) {
            try { return LiquidType.valueOf(name); }
            catch (Exception e) { return EMPTY; }
        }
    }

    public enum Mode {
        EMPTY, ITEM, LIQUID, ENTITY
    }

    private ItemStack item = ItemStack.EMPTY;

    private CompoundTag entityData = new CompoundTag();
    /**
     * Copy of the entity tag kept by retainVisualEntity so the entity can still be drawn; getMode
     * and getContentId ignore it.
     */
    private CompoundTag visualEntityData = new CompoundTag();
    /**
     * Built lazily by getRenderEntity and reset to null whenever the stored entity tag is
     * replaced.
     */
    private Entity renderEntity = null;

    private LiquidType liquidType = LiquidType.EMPTY;
    private int liquidLevel = 0;

    private boolean isHidden = false;

    public JarBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.JAR_BE.get(), pos, blockState);
    }

    public boolean isHidden() { return isHidden; }

    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
        setChanged();
        // Flag 3 both notifies neighbours and sends the new state to clients, which then pull
        // getUpdateTag.
        if (this.level != null) this.level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    /**
     * Returns the current content mode of the jar, based on what's inside it.
     * Priority order: ENTITY > LIQUID > ITEM > EMPTY.
     */
    public Mode getMode() {
        // Content that is set but ranked lower stays stored without showing in the mode; for
        // example, entity data together with liquid level 2 reports ENTITY.
        if (entityData != null && !entityData.isEmpty()) return Mode.ENTITY;
        if (liquidType != null && liquidType != LiquidType.EMPTY && liquidLevel > 0) return Mode.LIQUID;
        if (item != null && !item.isEmpty()) return Mode.ITEM;
        return Mode.EMPTY;
    }

    // String ID of the current content, or "" when empty
    public String getContentId() {
        return switch (getMode()) {
            case ITEM -> BuiltInRegistries.ITEM.getKey(item.getItem()).toString();
            case LIQUID -> liquidType.name().toLowerCase();
            // An entity tag without an "id" key yields the same empty string as an empty jar.
            case ENTITY -> entityData.contains("id") ? entityData.getString("id") : "";
            case EMPTY -> "";
        };
    }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack item) {
        this.item = item;
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    public CompoundTag getEntityData() { return entityData; }

    public void setEntityData(CompoundTag data) {
        this.entityData = data;
        // Clearing the visual copy and the cached entity makes getRenderEntity rebuild from the
        // new tag.
        this.visualEntityData = new CompoundTag();
        this.renderEntity = null;
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    /**
     * Moves the entity tag into the visual copy, so the mode stops being ENTITY while the cached
     * render entity is kept; with no entity stored it does nothing and sends no update.
     */
    public void retainVisualEntity() {
        if (!entityData.isEmpty()) {
            visualEntityData = entityData.copy();
            entityData = new CompoundTag();
            setChanged();
            if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public LiquidType getLiquidType() { return liquidType; }
    public int getLiquidLevel() { return liquidLevel; }

    public void setLiquid(LiquidType type, int level) {
        // A level of zero or below resets both fields, so setLiquid(WATER, -3) stores EMPTY and 0.
        this.liquidType = level > 0 ? type : LiquidType.EMPTY;
        this.liquidLevel = level > 0 ? level : 0;
        setChanged();
        if (this.level != null) this.level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    public Entity getRenderEntity(Level level) {
        CompoundTag tagToUse = null;
        if (!entityData.isEmpty()) tagToUse = entityData;
        else if (!visualEntityData.isEmpty()) tagToUse = visualEntityData;
        // Rebuilds only when nothing is cached, and prefers the real tag over the visual copy;
        // with neither tag set the result stays null.
        if (renderEntity == null && tagToUse != null && !tagToUse.isEmpty())
            EntityType.loadEntityRecursive(tagToUse, level, e -> { renderEntity = e; return e; });
        return renderEntity;
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);

        // Keys are written only for non-empty content, which lets loadAdditional treat a missing
        // key as empty.
        if (!item.isEmpty()) nbt.put("StoredItem", item.saveOptional(registries));
        if (!entityData.isEmpty()) nbt.put("StoredEntity", entityData);
        if (!visualEntityData.isEmpty()) nbt.put("VisualEntity", visualEntityData);

        // Always save liquid data — level 0 means empty
        nbt.putString("LiquidType", liquidType.name());
        nbt.putInt("LiquidLevel", liquidLevel);

        nbt.putBoolean("IsHidden", isHidden);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);

        // Missing keys reset fields to empty, so an update sent after the jar is emptied also
        // clears the client's copy.
        if (nbt.contains("StoredItem")) item = ItemStack.parseOptional(registries, nbt.getCompound("StoredItem"));
        else item = ItemStack.EMPTY;

        if (nbt.contains("StoredEntity")) {
            entityData = nbt.getCompound("StoredEntity");
            renderEntity = null;
        } else {
            entityData = new CompoundTag();
        }

        if (nbt.contains("VisualEntity")) visualEntityData = nbt.getCompound("VisualEntity");
        else visualEntityData = new CompoundTag();
        // A tag with neither entity empties the jar, so the cached entity goes too.
        if (entityData.isEmpty() && visualEntityData.isEmpty()) renderEntity = null;

        // Always load liquid data
        liquidType = LiquidType.fromString(nbt.getString("LiquidType"));
        // A missing key reads as 0, which getMode treats as no liquid.
        liquidLevel = nbt.getInt("LiquidLevel");

        isHidden = nbt.getBoolean("IsHidden");
    }

    @Override
    protected void applyImplicitComponents(DataComponentInput componentInput) {
        super.applyImplicitComponents(componentInput);

        ItemContainerContents container = componentInput.get(DataComponents.CONTAINER);
        // Only the first non-empty stack of the container is kept; an empty container clears the
        // item.
        if (container != null) {
            item = ItemStack.EMPTY;
            for (ItemStack stack : container.nonEmptyItems()) { item = stack.copy(); break; }
        }

        CustomData entityCustomData = componentInput.get(DataComponents.ENTITY_DATA);
        if (entityCustomData != null) { entityData = entityCustomData.copyTag(); renderEntity = null; }
        else entityData = new CompoundTag();

        CustomData customData = componentInput.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            // Custom data without a LiquidType key leaves the liquid fields untouched; only a
            // missing component resets them.
            if (tag.contains("LiquidType")) {
                liquidType = LiquidType.fromString(tag.getString("LiquidType"));
                liquidLevel = tag.getInt("LiquidLevel");
            }
        } else { liquidType = LiquidType.EMPTY; liquidLevel = 0; }
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {
        super.collectImplicitComponents(builder);
        if (!item.isEmpty()) builder.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(item)));
        if (!entityData.isEmpty()) builder.set(DataComponents.ENTITY_DATA, CustomData.of(entityData));
        // Only store liquid component when level > 0
        if (liquidLevel > 0) {
            CompoundTag tag = new CompoundTag();
            tag.putString("LiquidType", liquidType.name());
            tag.putInt("LiquidLevel", liquidLevel);
            builder.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    /**
     * Strips the keys that travel as item components; VisualEntity and IsHidden are left in the
     * tag.
     */
    public void removeComponentsFromTag(CompoundTag tag) {
        tag.remove("StoredItem");
        tag.remove("StoredEntity");
        tag.remove("LiquidType");
        tag.remove("LiquidLevel");
    }

    /**
     * The update tag is the full save output, so clients also receive the visual entity copy and
     * hidden flag.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) { CompoundTag nbt = new CompoundTag(); saveAdditional(nbt, registries); return nbt; }
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
