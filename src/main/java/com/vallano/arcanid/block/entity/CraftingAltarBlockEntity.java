/*
 * Checks a 7x7 layer of blocks centred on this altar against a selected altar recipe, grades each
 * cell, and runs a timed ritual once every graded cell is correct. The ritual consumes the layout
 * and drops the recipe result. On the server, tick runs processScanAndSounds every fifth game
 * tick; that method calls scanStructure, compares the statuses with previousScan to play at most
 * one cue sound, and may start the ritual. Later ticks count ritualTicks up to RITUAL_DURATION and
 * then call finishRitual. The id arcanid:etheris takes its pattern from world saved data on the
 * server and from a synced copy on the client, with a fixed key. State goes to NBT and reaches
 * clients through the update tag and packet.
 */
package com.vallano.arcanid.block.entity;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.custom.ExtinguishedTorchBlock;
import com.vallano.arcanid.block.custom.ExtinguishedWallTorchBlock;
import com.vallano.arcanid.component.ModDataComponents;
import com.vallano.arcanid.recipe.AltarRecipe;
import com.vallano.arcanid.sound.ModSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the selected recipe, the ritual flag and counter, the per-cell status history and the
 * synced Etheris pattern for one altar.
 */
public class CraftingAltarBlockEntity extends BlockEntity {
    /**
     * Null means no recipe is selected: scanStructure then returns an empty map, and
     * processScanAndSounds clears its history.
     */
    private ResourceLocation trackedRecipeId = null;
    private boolean isRitualActive = false;
    private int ritualTicks = 0;
    /**
     * Counted in game ticks on both sides, but only the server ends the ritual when ritualTicks
     * reaches this value.
     */
    public static final int RITUAL_DURATION = 100; // 5 seconds

    /**
     * Last status seen at each graded position, used only to detect changes between scans; pruned
     * to the positions present in the latest scan.
     */
    private final Map<BlockPos, IngredientStatus> previousScan = new HashMap<>();
    /**
     * Last Etheris pattern known to this altar; the server fills it while scanning and NBT carries
     * it to clients, which scan against it.
     */
    private List<String> clientEtherisPattern = null;
    /**
     * Written by every loadAdditional that finds a pattern, so it holds whichever altar loaded one
     * last.
     */
    public static List<String> clientCachedEtherisPattern = null; // Last loaded Etheris pattern, shared statically

    public CraftingAltarBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CRAFTING_ALTAR_BE.get(), pos, blockState);
    }

    /**
     * Changing the recipe marks the entity dirty and, on the server only, pushes the block update
     * (flag 3) so clients receive the new id through the update tag.
     */
    public void setTrackedRecipeId(ResourceLocation id) {
        this.trackedRecipeId = id;
        this.previousScan.clear(); // clear history so sounds play clean
        setChanged();
        if (this.level != null && !this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
        }
    }
    public ResourceLocation getTrackedRecipeId() { return trackedRecipeId; }
    public boolean isRitualActive() { return isRitualActive; }
    public int getRitualTicks() { return ritualTicks; }

    /**
     * CORRECT matches; PARTIAL is the right block but incomplete, such as an empty jar or unlit or
     * too few candles; MISSING is air where something is expected; INCORRECT is the wrong thing;
     * TRASH is any non-air block on a blank cell.
     */
    public enum IngredientStatus { CORRECT, PARTIAL, MISSING, INCORRECT, TRASH }
    /**
     * expected is null for TRASH cells; actualState is the block state read during the scan.
     */
    public record TrackedBlock(IngredientStatus status, com.vallano.arcanid.recipe.AltarIngredient expected, BlockState actualState) {}

    /**
     * True only for a jar whose block entity is in the mode matching the ingredient type and holds
     * the required content id. For jar_item, an optional compost minimum also applies: with
     * compost 3 required, an item component of 5 passes and 2 fails, and a missing component
     * counts as 0. Liquid ids compare ignoring case. Any other type, or a type without its field,
     * gives false.
     */
    private boolean isValidIngredient(com.vallano.arcanid.recipe.AltarIngredient required, BlockPos jarPos) {
        BlockState state = level.getBlockState(jarPos);
        if (!state.is(ModBlocks.JAR.get())) return false;

        if (level.getBlockEntity(jarPos) instanceof com.vallano.arcanid.block.entity.JarBlockEntity jarBE) {
            String type = required.type();
            if (type.equals("jar_item") && required.item().isPresent()) {
                boolean matchesItem = jarBE.getMode() == com.vallano.arcanid.block.entity.JarBlockEntity.Mode.ITEM && jarBE.getContentId().equals(required.item().get());
                int currentCompost = jarBE.getItem().getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0);
                return matchesItem && (required.compost().isEmpty() || currentCompost >= required.compost().get());
            } else if (type.equals("jar_liquid") && required.liquid().isPresent()) {
                return jarBE.getMode() == com.vallano.arcanid.block.entity.JarBlockEntity.Mode.LIQUID && jarBE.getContentId().equalsIgnoreCase(required.liquid().get());
            } else if (type.equals("jar_entity") && required.entity().isPresent()) {
                return jarBE.getMode() == com.vallano.arcanid.block.entity.JarBlockEntity.Mode.ENTITY && jarBE.getContentId().equals(required.entity().get());
            }
        }
        return false;
    }

    /**
     * Returns the status of every position that needs attention. The map is empty when the level
     * or recipe is null, when the recipe is missing or not an AltarRecipe, or when no pattern is
     * available. Row z and character x map to the offset (x-3, 0, z-3) at the altar's own height,
     * so row 0, character 0 is three blocks west and three north.
     */
    public Map<BlockPos, TrackedBlock> scanStructure() {
        Map<BlockPos, TrackedBlock> result = new HashMap<>();
        if (level == null || trackedRecipeId == null) return result;

        List<String> activePattern = null;
        Map<String, com.vallano.arcanid.recipe.AltarIngredient> activeKey = null;

        // Etheris is not looked up in the recipe manager; its pattern comes from saved data or the
        // synced copy instead.
        if (trackedRecipeId.toString().equals("arcanid:etheris")) {
            if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                activePattern = com.vallano.arcanid.recipe.EtherisRecipeData.getOrCreate(serverLevel).getPattern();
                // When the world pattern differs from the last one sent, the copy is stored and a
                // block update is sent so clients can scan the same pattern.
                if (this.clientEtherisPattern == null || !this.clientEtherisPattern.equals(activePattern)) {
                    this.clientEtherisPattern = new ArrayList<>(activePattern);
                    setChanged();
                    level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
                }
            } else {
                // On the client, the synced copy is used first; if it is null or empty, the
                // pattern comes from the GUI helper.
                if (this.clientEtherisPattern != null && !this.clientEtherisPattern.isEmpty()) {
                    activePattern = this.clientEtherisPattern;
                } else {
                    activePattern = com.vallano.arcanid.client.screen.AltarRecipeGuiHelper.getEtherisClientPattern();
                }
            }
            // Fixed Etheris key: G and Q are jars of glowstone dust and quartz, S is a jar holding
            // a slime, and T is a torch block.
            activeKey = new HashMap<>();
            activeKey.put("G", new com.vallano.arcanid.recipe.AltarIngredient("jar_item", Optional.empty(), Optional.of("minecraft:glowstone_dust"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            activeKey.put("Q", new com.vallano.arcanid.recipe.AltarIngredient("jar_item", Optional.empty(), Optional.of("minecraft:quartz"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            activeKey.put("S", new com.vallano.arcanid.recipe.AltarIngredient("jar_entity", Optional.empty(), Optional.empty(), Optional.of("minecraft:slime"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            activeKey.put("T", new com.vallano.arcanid.recipe.AltarIngredient("block", Optional.of("minecraft:torch"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
        } else {
            RecipeManager manager = level.getRecipeManager();
            Optional<RecipeHolder<?>> holderOpt = manager.byKey(trackedRecipeId);
            if (holderOpt.isPresent() && holderOpt.get().value() instanceof AltarRecipe recipe) {
                activePattern = recipe.pattern();
                activeKey = recipe.key();
            } else return result;
        }

        if (activePattern == null || activeKey == null) return result;

        // Assumes at least seven rows of at least seven characters; get and charAt throw
        // otherwise.
        for (int z = 0; z < 7; z++) {
            String row = activePattern.get(z);
            for (int x = 0; x < 7; x++) {
                BlockPos targetPos = this.getBlockPos().offset(x - 3, 0, z - 3);
                BlockState targetState = level.getBlockState(targetPos);

                char c = row.charAt(x);
                // Blank cells must be air. The centre is skipped because the altar itself stands
                // there.
                if (c == ' ') {
                    if (x == 3 && z == 3) continue; // Skip center
                    if (!level.isEmptyBlock(targetPos)) {
                        result.put(targetPos, new TrackedBlock(IngredientStatus.TRASH, null, targetState));
                    }
                } else {
                    com.vallano.arcanid.recipe.AltarIngredient ingredient = activeKey.get(String.valueOf(c));
                    // Characters absent from the key produce no entry, so those cells are neither
                    // graded nor able to block the ritual.
                    if (ingredient != null) {
                        if (level.isEmptyBlock(targetPos)) {
                            result.put(targetPos, new TrackedBlock(IngredientStatus.MISSING, ingredient, targetState));
                        } else {
                            // Jar cells: a non-jar block is INCORRECT, a matching jar is CORRECT,
                            // a jar holding something else is INCORRECT, and an empty jar (or one
                            // without a jar block entity) is PARTIAL.
                            if (ingredient.type().startsWith("jar_")) {
                                if (!targetState.is(ModBlocks.JAR.get())) {
                                    result.put(targetPos, new TrackedBlock(IngredientStatus.INCORRECT, ingredient, targetState));
                                } else if (isValidIngredient(ingredient, targetPos)) {
                                    result.put(targetPos, new TrackedBlock(IngredientStatus.CORRECT, ingredient, targetState));
                                } else {
                                    if (level.getBlockEntity(targetPos) instanceof com.vallano.arcanid.block.entity.JarBlockEntity jar && jar.getMode() != com.vallano.arcanid.block.entity.JarBlockEntity.Mode.EMPTY) {
                                        result.put(targetPos, new TrackedBlock(IngredientStatus.INCORRECT, ingredient, targetState));
                                    } else {
                                        result.put(targetPos, new TrackedBlock(IngredientStatus.PARTIAL, ingredient, targetState));
                                    }
                                }
                            } else if (ingredient.type().equals("candle")) {
                                if (!(targetState.getBlock() instanceof net.minecraft.world.level.block.CandleBlock)) {
                                    result.put(targetPos, new TrackedBlock(IngredientStatus.INCORRECT, ingredient, targetState));
                                } else {
                                    // The candle count defaults to 1 when the state lacks the
                                    // property, and so does the expected amount. With 3 expected:
                                    // 3 lit is CORRECT, 3 unlit is PARTIAL, 2 is PARTIAL whether
                                    // lit or not, and 4 is INCORRECT.
                                    int actualAmount = targetState.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.CANDLES) ? targetState.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.CANDLES) : 1;
                                    int expectedAmount = ingredient.amount().isPresent() ? ingredient.amount().get() : 1;
                                    boolean isLit = targetState.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT) && targetState.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT);
                                    
                                    if (actualAmount == expectedAmount) {
                                        if (isLit) {
                                            result.put(targetPos, new TrackedBlock(IngredientStatus.CORRECT, ingredient, targetState));
                                        } else {
                                            result.put(targetPos, new TrackedBlock(IngredientStatus.PARTIAL, ingredient, targetState));
                                        }
                                    } else if (actualAmount > expectedAmount) {
                                        result.put(targetPos, new TrackedBlock(IngredientStatus.INCORRECT, ingredient, targetState));
                                    } else {
                                        result.put(targetPos, new TrackedBlock(IngredientStatus.PARTIAL, ingredient, targetState));
                                    }
                                }
                            } else {
                                // All other ingredient types defer to the ingredient's own test of
                                // the block at that position.
                                if (ingredient.test(level, targetPos)) {
                                    result.put(targetPos, new TrackedBlock(IngredientStatus.CORRECT, ingredient, targetState));
                                } else {
                                    result.put(targetPos, new TrackedBlock(IngredientStatus.INCORRECT, ingredient, targetState));
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The client only advances its own counter while the flag is set, and never finishes a ritual.
     * The server either counts the ritual toward RITUAL_DURATION or scans the structure.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CraftingAltarBlockEntity blockEntity) {
        if (level.isClientSide()) {
            if (blockEntity.isRitualActive) {
                blockEntity.ritualTicks++;
            }
            return;
        }

        if (blockEntity.isRitualActive) {
            blockEntity.ritualTicks++;
            if (blockEntity.ritualTicks >= RITUAL_DURATION) {
                blockEntity.finishRitual();
            }
        } else {
            // Scans only on game ticks divisible by 5, which is four times a second at 20 ticks
            // per second.
            if (level.getGameTime() % 5 == 0) {
                blockEntity.processScanAndSounds();
            }
        }
    }

    /**
     * Plays feedback for changed cells and starts the ritual when every graded cell is CORRECT.
     */
    private void processScanAndSounds() {
        if (this.trackedRecipeId == null) {
            previousScan.clear();
            return;
        }

        Map<BlockPos, TrackedBlock> scan = scanStructure();
        boolean soundPlayedThisTick = false;

        for (Map.Entry<BlockPos, TrackedBlock> entry : scan.entrySet()) {
            BlockPos pos = entry.getKey();
            IngredientStatus status = entry.getValue().status();
            IngredientStatus oldStatus = previousScan.get(pos);

            // A position with no history has a null oldStatus, so its first appearance counts as a
            // change. A change to MISSING is recorded but plays no sound.
            if (oldStatus != status) {
                previousScan.put(pos, status);
                
                // At most one cue plays per pass. The chosen cell depends on HashMap iteration
                // order, and the other changes are still recorded, so they stay silent later.
                if (!soundPlayedThisTick) {
                    if (status == IngredientStatus.CORRECT) {
                        level.playSound(null, pos, com.vallano.arcanid.sound.ModSounds.RITUAL_COMPLETE.get(), net.minecraft.sounds.SoundSource.BLOCKS, 1.0f, 1.0f);
                        soundPlayedThisTick = true;
                    } else if (status == IngredientStatus.PARTIAL) {
                        level.playSound(null, pos, com.vallano.arcanid.sound.ModSounds.RITUAL_INCOMPLETE.get(), net.minecraft.sounds.SoundSource.BLOCKS, 1.0f, 1.0f);
                        soundPlayedThisTick = true;
                    } else if (status == IngredientStatus.INCORRECT || status == IngredientStatus.TRASH) {
                        level.playSound(null, pos, ModSounds.RITUAL_FAIL.get(), net.minecraft.sounds.SoundSource.BLOCKS, 1.0f, 1.0f);
                        soundPlayedThisTick = true;
                    }
                }
            }
        }

        // Forgetting positions that left the scan means they count as changed, and can sound
        // again, if they reappear.
        previousScan.keySet().retainAll(scan.keySet());

        // An empty scan never starts a ritual, for example when there is no recipe or every cell
        // is blank and clear.
        if (scan.isEmpty()) return;

        // One non-CORRECT entry, including MISSING or TRASH, keeps the ritual from starting.
        boolean allCorrect = true;
        for (TrackedBlock tb : scan.values()) {
            if (tb.status() != IngredientStatus.CORRECT) {
                allCorrect = false;
                break;
            }
        }

        if (allCorrect) {
            isRitualActive = true;
            ritualTicks = 0;

            // Jars are hidden for the ritual's duration; finishRitual makes them visible again.
            for (BlockPos pos : scan.keySet()) {
                if (level.getBlockEntity(pos) instanceof com.vallano.arcanid.block.entity.JarBlockEntity jar) {
                    jar.setHidden(true);
                }
            }

            // The sync sends isRitualActive to clients so their tick starts counting too.
            setChanged();
            level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
            
            level.playSound(null, this.getBlockPos(), net.minecraft.sounds.SoundEvents.BEACON_ACTIVATE, net.minecraft.sounds.SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }

    /**
     * The flags reset first, so the ritual ends even when the recipe or pattern can no longer be
     * resolved and the method returns without consuming anything.
     */
    private void finishRitual() {
        isRitualActive = false;
        ritualTicks = 0;

        List<String> activePattern = null;
        ItemStack resultStack = ItemStack.EMPTY;
        if (trackedRecipeId.toString().equals("arcanid:etheris")) {
            if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                activePattern = com.vallano.arcanid.recipe.EtherisRecipeData.getOrCreate(serverLevel).getPattern();
                resultStack = new ItemStack(com.vallano.arcanid.item.ModItems.ETHERIS.get());
            }
        } else {
            RecipeManager manager = level.getRecipeManager();
            Optional<RecipeHolder<?>> holderOpt = manager.byKey(trackedRecipeId);
            if (holderOpt.isPresent() && holderOpt.get().value() instanceof AltarRecipe recipe) {
                activePattern = recipe.pattern();
                // A copy is used so the spawned entity does not share the recipe's own stack.
                resultStack = recipe.result().copy();
            } else return;
        }

        if (activePattern == null || resultStack.isEmpty()) return;

        // Consume the structure: empty jars, extinguish candles and torches, destroy the rest
        for (int z = 0; z < 7; z++) {
            String row = activePattern.get(z);
            for (int x = 0; x < 7; x++) {
                char c = row.charAt(x);
                // Only non-blank cells are consumed; blocks on blank cells are left in place.
                if (c != ' ') {
                    BlockPos targetPos = this.getBlockPos().offset(x - 3, 0, z - 3);
                    BlockState targetState = level.getBlockState(targetPos);
                    
                    if (targetState.is(com.vallano.arcanid.block.ModBlocks.JAR.get())) {
                        if (level.getBlockEntity(targetPos) instanceof com.vallano.arcanid.block.entity.JarBlockEntity jar) {
                            // The jar is unhidden and keeps its visual entity, then its item and
                            // liquid are cleared.
                            jar.setHidden(false);
                            jar.retainVisualEntity();
                            jar.setItem(ItemStack.EMPTY);
                            jar.setLiquid(com.vallano.arcanid.block.entity.JarBlockEntity.LiquidType.EMPTY, 0);
                        }
                    } else if (targetState.getBlock() instanceof net.minecraft.world.level.block.CandleBlock) {
                        // Candles stay in place with their count; only LIT is set to false.
                        level.setBlockAndUpdate(targetPos, targetState.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT, false));
                    } else if (targetState.getBlock() instanceof WallTorchBlock && !(targetState.getBlock() instanceof ExtinguishedWallTorchBlock)) {
                        // Wall torches are tested before TorchBlock because WallTorchBlock extends
                        // TorchBlock; the facing is copied so the extinguished torch stays on the
                        // same wall. Already extinguished torches fall through to the destroy
                        // branch.
                        level.setBlockAndUpdate(targetPos, com.vallano.arcanid.block.ModBlocks.EXTINGUISHED_WALL_TORCH.get().defaultBlockState().setValue(WallTorchBlock.FACING, targetState.getValue(WallTorchBlock.FACING)));
                    } else if (targetState.getBlock() instanceof TorchBlock && !(targetState.getBlock() instanceof ExtinguishedTorchBlock)) {
                        level.setBlockAndUpdate(targetPos, com.vallano.arcanid.block.ModBlocks.EXTINGUISHED_TORCH.get().defaultBlockState());
                    } else {
                        // Every other block is broken without drops.
                        level.destroyBlock(targetPos, false); 
                    }
                }
            }
        }

        // Spawn result
        net.minecraft.world.entity.item.ItemEntity entityItem = new net.minecraft.world.entity.item.ItemEntity(level, this.getBlockPos().getX() + 0.5, this.getBlockPos().getY() + 1.2, this.getBlockPos().getZ() + 0.5, resultStack);
        // The result appears 1.2 blocks above the altar's base, centred on it, with a small upward
        // push.
        entityItem.setDeltaMovement(0, 0.1, 0);
        level.addFreshEntity(entityItem);
        
        level.playSound(null, this.getBlockPos(), net.minecraft.sounds.SoundEvents.WITHER_SPAWN, net.minecraft.sounds.SoundSource.BLOCKS, 0.5f, 1.0f);
        
        // The sync sends the cleared ritual state so clients stop counting.
        setChanged();
        level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
    }

    /**
     * The recipe id and pattern are written only when set, so their absence means none.
     */
    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        if (trackedRecipeId != null) {
            pTag.putString("TrackedRecipe", trackedRecipeId.toString());
        }
        pTag.putBoolean("IsRitualActive", isRitualActive);
        pTag.putInt("RitualTicks", ritualTicks);
        
        if (this.clientEtherisPattern != null) {
            net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
            for (String s : this.clientEtherisPattern) list.add(net.minecraft.nbt.StringTag.valueOf(s));
            pTag.put("EtherisPattern", list);
        }
    }

    /**
     * A missing TrackedRecipe resets the id to null, so a cleared selection still syncs. A missing
     * pattern keeps the previous value.
     */
    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        if (pTag.contains("TrackedRecipe")) {
            trackedRecipeId = ResourceLocation.parse(pTag.getString("TrackedRecipe"));
        } else {
            trackedRecipeId = null;
        }
        isRitualActive = pTag.getBoolean("IsRitualActive");
        ritualTicks = pTag.getInt("RitualTicks");
        
        if (pTag.contains("EtherisPattern")) {
            // Only string entries are read, so entries of any other type are skipped.
            net.minecraft.nbt.ListTag list = pTag.getList("EtherisPattern", net.minecraft.nbt.Tag.TAG_STRING);
            this.clientEtherisPattern = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) this.clientEtherisPattern.add(list.getString(i));
            CraftingAltarBlockEntity.clientCachedEtherisPattern = new ArrayList<>(this.clientEtherisPattern);
        }
    }

    /**
     * Reuses saveAdditional, so clients receive the recipe id, ritual state and Etheris pattern.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        saveAdditional(tag, registries);
        return tag;
    }

    /**
     * The packet built by create carries getUpdateTag, which loadAdditional applies on the client.
     */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
