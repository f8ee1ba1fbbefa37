/*
 * Drives the crafting altar three ways. First through its client screen, where tabs are switched
 * and a recipe is tracked, and then through a full golden_batat ritual. Second through a structure
 * scan that yields every ingredient status. Third through the seeded etheris pattern, which is
 * kept in world data and whose ritual puts out torches. All structures are built around the fixed
 * ALTAR position using the helpers at the end: at for offsets, candles for candle states and
 * fillJar for jars. A ritual or scan only starts after the tracked recipe is set and the level has
 * been ticked.
 */
package com.vallano.arcanid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity.IngredientStatus;
import com.vallano.arcanid.block.entity.JarBlockEntity;
import com.vallano.arcanid.client.screen.AltarScreen;
import com.vallano.arcanid.component.ModDataComponents;
import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.recipe.EtherisRecipeData;
import com.vallano.arcanid.sound.ModSounds;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The crafting altar's screen, tracking, structure scan, ritual and etheris pattern. */
class CraftingAltarTest {

    /**
     * The structure cells share the altar's y; at() offsets only x and z from here.
     */
    private static final BlockPos ALTAR = new BlockPos(0, 1, 0);

    @Test
    void ritualFromClickToResult() {
        ServerLevel server = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(server, 0.5, 1, 4.5);
        ClientLevel client = ClientLevel.create(Level.OVERWORLD);
        Minecraft mc = Minecraft.getInstance();
        // Clearing the screen first ensures that the screen read after the use is the one the
        // altar opened.
        mc.setScreen(null);
        mc.level = client;
        mc.player = new LocalPlayer(client, player.getGameProfile(), player);
        CraftingAltarBlockEntity altar = altar(server);
        // The client level needs its own altar block so that the client player's use finds it and
        // opens the screen. The block entity that tracks recipes is the server one.
        client.setBlock(ALTAR, ModBlocks.CRAFTING_ALTAR.get().defaultBlockState(), 3);

        TestWorld.use(mc.player, ALTAR, Direction.UP);
        AltarScreen screen = (AltarScreen) mc.screen;
        // The window is 480x270, so the panel's corner is at (100, 44): the scrolls of the two
        // hidden tabs sit at (106, 43) and (106, 226), the recipe icons from (122, 65).
        assertEquals(List.of("arcanid:golden_batat"), icons(screen));
        // The mouse at (130, 70) lies over the first recipe icon, which starts at (122, 65).
        GuiGraphics hovered = new GuiGraphics();
        screen.render(hovered, 130, 70, 0);
        assertTrue(hovered.log.contains("renderTooltip arcanid:golden_batat x1"), "a hovered recipe icon shows its tooltip");
        // (110, 50) is on the upper scroll at (106, 43). Its tab holds two recipes, sorted here
        // because their order is not asserted.
        screen.mouseClicked(110, 50, 0);
        assertEquals(List.of("arcanid:pilgrims_boots", "arcanid:swapearl"), icons(screen).stream().sorted().toList());
        // (110, 230) is on the lower scroll at (106, 226).
        screen.mouseClicked(110, 230, 0);
        assertEquals(List.of("arcanid:etheris"), icons(screen));
        // A second click on the same lower scroll brings back the tab holding golden_batat, so the
        // click at (130, 70) then hits its icon.
        screen.mouseClicked(110, 230, 0);
        screen.mouseClicked(130, 70, 0);
        // The screen click reaches the server block entity, which now holds the tracked id.
        assertEquals(ResourceLocation.parse("arcanid:golden_batat"), altar.getTrackedRecipeId());

        // golden_batat: lit triple candles in the corners, worlit beside the altar, a water jar
        // north of it and a jar with a pouch of 4 compost south of it.
        for (BlockPos corner : List.of(at(-3, -3), at(3, -3), at(-3, 3), at(3, 3))) {
            server.setBlock(corner, candles(3, true), 3);
        }
        server.setBlock(at(-1, 0), ModBlocks.WORLIT_BLOCK.get().defaultBlockState(), 3);
        server.setBlock(at(1, 0), ModBlocks.WORLIT_BLOCK.get().defaultBlockState(), 3);
        // The water jar goes north of the altar (z - 1) and the compost jar south (z + 1).
        JarBlockEntity water = fillJar(player, at(0, -1), new ItemStack(Items.WATER_BUCKET));
        ItemStack pouch = new ItemStack(ModItems.COMPOST_POUCH.get());
        // 4 is the lowest compost level the recipe accepts (the scan test shows that 3 fails).
        pouch.set(ModDataComponents.COMPOST_LEVEL.get(), 4);
        JarBlockEntity compost = fillJar(player, at(0, 1), pouch);

        // Five ticks are enough for a scan to find the finished structure and start the ritual,
        // which hides the jars' contents.
        TestWorld.tick(server, 5);
        assertTrue(altar.isRitualActive());
        assertTrue(water.isHidden() && compost.isHidden());
        // Starting a ritual plays two sounds in this order: the mod's completion sound, then the
        // beacon activation.
        assertEquals(List.of(ModSounds.RITUAL_COMPLETE.get(), SoundEvents.BEACON_ACTIVATE),
                server.playedSounds.stream().map(Level.PlayedSound::sound).toList());
        // After 5 + 99 = 104 ticks the ritual still runs; the 105th tick ends it.
        TestWorld.tick(server, 99);
        assertTrue(altar.isRitualActive());
        TestWorld.tick(server, 1);

        // When the ritual ends, it puts out the candles, takes the worlit blocks, empties and
        // shows the jars, and drops exactly one golden_batat item entity.
        assertFalse(altar.isRitualActive());
        assertFalse(server.getBlockState(at(3, 3)).getValue(CandleBlock.LIT));
        assertTrue(server.isEmptyBlock(at(-1, 0)));
        assertEquals(JarBlockEntity.Mode.EMPTY, water.getMode());
        assertEquals(JarBlockEntity.Mode.EMPTY, compost.getMode());
        assertFalse(water.isHidden());
        assertEquals(1, dropped(server, ModItems.GOLDEN_BATAT.get()));
    }

    @Test
    void scanReportsEveryStatusAndOnlyChangesSound() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 4.5);
        CraftingAltarBlockEntity altar = altar(level);
        // Setting the tracked id directly skips the screen; the scan compares the world against
        // this recipe.
        altar.setTrackedRecipeId(ResourceLocation.parse("arcanid:golden_batat"));

        // Each cell is built to give a different status. Three lit candles are CORRECT. Three
        // unlit are PARTIAL. Four lit are INCORRECT. An empty corner is MISSING. Stone where
        // worlit belongs is INCORRECT, and stone on a cell outside the recipe is TRASH.
        level.setBlock(at(-3, -3), candles(3, true), 3);
        level.setBlock(at(3, -3), candles(3, false), 3);
        level.setBlock(at(-3, 3), candles(4, true), 3);
        level.setBlock(at(-1, 0), ModBlocks.WORLIT_BLOCK.get().defaultBlockState(), 3);
        level.setBlock(at(1, 0), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(at(0, -3), Blocks.STONE.defaultBlockState(), 3);
        // With null content the jar stays empty. An empty jar where water is wanted scans as
        // PARTIAL.
        fillJar(player, at(0, -1), null);
        // The recipe asks for a pouch holding at least 4 compost.
        ItemStack pouch = new ItemStack(ModItems.COMPOST_POUCH.get());
        pouch.set(ModDataComponents.COMPOST_LEVEL.get(), 3);
        fillJar(player, at(0, 1), pouch);

        // Each scan entry carries more than a status; only the status is kept for the comparison.
        Map<BlockPos, IngredientStatus> scan = altar.scanStructure().entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().status()));
        assertEquals(Map.of(at(-3, -3), IngredientStatus.CORRECT, at(3, -3), IngredientStatus.PARTIAL,
                at(-3, 3), IngredientStatus.INCORRECT, at(3, 3), IngredientStatus.MISSING,
                at(-1, 0), IngredientStatus.CORRECT, at(1, 0), IngredientStatus.INCORRECT,
                at(0, -3), IngredientStatus.TRASH, at(0, -1), IngredientStatus.PARTIAL,
                at(0, 1), IngredientStatus.INCORRECT), scan);

        // One sound per scan, and none while nothing changes.
        TestWorld.tick(level, 10);
        // Ten ticks allow the scan to run, yet an unchanged structure adds no further sound.
        assertEquals(1, level.playedSounds.size());
        // Lighting the unlit corner changes the scan result, so a second sound plays. No ritual
        // starts, because other cells are still wrong.
        level.setBlock(at(3, -3), candles(3, true), 3);
        TestWorld.tick(level, 5);
        assertEquals(2, level.playedSounds.size());
        assertEquals(ModSounds.RITUAL_COMPLETE.get(), level.playedSounds.get(1).sound());
        assertFalse(altar.isRitualActive());
    }

    @Test
    void etherisPatternComesFromTheSeedAndIsKeptInWorldData() {
        ServerLevel level = TestWorld.overworld();
        // getOrCreate builds the pattern from the level seed the first time and stores it in the
        // level's data storage.
        List<String> pattern = EtherisRecipeData.getOrCreate(level).getPattern();
        // A second overworld with the same seed yields the same pattern, and a level created with
        // seed 7 yields a different one.
        assertEquals(pattern, EtherisRecipeData.getOrCreate(TestWorld.overworld()).getPattern());
        assertNotEquals(pattern, EtherisRecipeData.getOrCreate(ServerLevel.create(7L, Level.OVERWORLD)).getPattern());
        // The pattern's rows are 7 characters each, so index i in the joined string is cell (i %
        // 7, i / 7).
        String cells = String.join("", pattern);
        // Without blanks, the sorted cells must be two G, one Q, one S and four T. Below, these
        // become two glowstone jars, a quartz jar, a slime jar and four torches.
        assertEquals("GGQSTTTT", cells.chars().filter(c -> c != ' ').sorted()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString());
        // After saving and reloading, get (not getOrCreate) must find the stored pattern
        // unchanged.
        level.getDataStorage().saveAndReload(level.registryAccess());
        assertEquals(pattern, EtherisRecipeData.get(level).getPattern());

        // The ritual builds on that pattern; its torches go out.
        CraftingAltarBlockEntity altar = altar(level);
        // The 7x7 pattern is laid out centred on the altar, so cell (x, z) goes at offset (x - 3,
        // z - 3).
        for (int z = 0; z < 7; z++) {
            for (int x = 0; x < 7; x++) {
                BlockPos pos = at(x - 3, z - 3);
                char c = pattern.get(z).charAt(x);
                if (c == 'T') level.setBlock(pos, Blocks.TORCH.defaultBlockState(), 3);
                // Every cell other than a blank or T gets a jar. S holds slime entity data, G
                // holds glowstone dust and any other letter holds quartz.
                if (c != 'T' && c != ' ') {
                    level.setBlock(pos, ModBlocks.JAR.get().defaultBlockState(), 3);
                    JarBlockEntity jar = (JarBlockEntity) level.getBlockEntity(pos);
                    if (c == 'S') {
                        CompoundTag slime = new CompoundTag();
                        slime.putString("id", "minecraft:slime");
                        jar.setEntityData(slime);
                    } else {
                        jar.setItem(new ItemStack(c == 'G' ? Items.GLOWSTONE_DUST : Items.QUARTZ));
                    }
                }
            }
        }
        altar.setTrackedRecipeId(ResourceLocation.parse("arcanid:etheris"));
        // The ritual starts within these ticks. Changes made after this point are not scanned.
        TestWorld.tick(level, 5);
        // Once the ritual runs the structure is not scanned again: a wall torch put on a torch cell
        // now is put out too, on the same wall.
        int wallTorch = cells.lastIndexOf('T');
        int wx = wallTorch % 7, wz = wallTorch / 7;
        BlockPos wallPos = at(wx - 3, wz - 3);
        Direction facing = null;
        // The wall must sit on a cell that the ritual leaves alone. That is a cell outside the
        // grid, or a blank cell other than the altar's centre (3, 3). The last direction that
        // qualifies wins.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // The wall goes where the consumed structure will not take it away.
            int sx = wx - d.getStepX(), sz = wz - d.getStepZ();
            if (sx < 0 || sx > 6 || sz < 0 || sz > 6 || (pattern.get(sz).charAt(sx) == ' ' && !(sx == 3 && sz == 3))) facing = d;
        }
        // The stone goes behind the torch, opposite its facing, which is exactly the cell (sx, sz)
        // checked above.
        level.setBlock(wallPos.relative(facing.getOpposite()), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(wallPos, Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, facing), 3);
        // These 100 ticks run the ritual to its end.
        TestWorld.tick(level, 100);
        int torch = cells.indexOf('T');
        assertTrue(level.getBlockState(at(torch % 7 - 3, torch / 7 - 3)).is(ModBlocks.EXTINGUISHED_TORCH.get()));
        // The wall torch becomes the extinguished wall variant and keeps its facing.
        assertEquals(ModBlocks.EXTINGUISHED_WALL_TORCH.get().defaultBlockState().setValue(WallTorchBlock.FACING, facing),
                level.getBlockState(wallPos));
        assertEquals(1, dropped(level, ModItems.ETHERIS.get()));
    }

    /**
     * Placing the block creates its block entity, which is read back from the same position.
     */
    private static CraftingAltarBlockEntity altar(ServerLevel level) {
        level.setBlock(ALTAR, ModBlocks.CRAFTING_ALTAR.get().defaultBlockState(), 3);
        return (CraftingAltarBlockEntity) level.getBlockEntity(ALTAR);
    }

    private static BlockPos at(int dx, int dz) {
        return ALTAR.offset(dx, 0, dz);
    }

    /**
     * Sets both the candle count and the lit flag on one candle block state.
     */
    private static BlockState candles(int count, boolean lit) {
        return Blocks.CANDLE.defaultBlockState().setValue(CandleBlock.CANDLES, count).setValue(CandleBlock.LIT, lit);
    }

    /** Places a jar at pos from the player's hand, then uses content (if any) on it. */
    private static JarBlockEntity fillJar(ServerPlayer player, BlockPos pos, ItemStack content) {
        // The jar is placed by using it on the top face of the block below pos. The content is
        // then used on the jar itself.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.JAR.get()));
        TestWorld.use(player, pos.below(), Direction.UP);
        if (content != null) {
            player.setItemInHand(InteractionHand.MAIN_HAND, content);
            TestWorld.use(player, pos, Direction.UP);
        }
        return (JarBlockEntity) player.level().getBlockEntity(pos);
    }

    /** The recipe icons the screen draws for its current tab. */
    private static List<String> icons(AltarScreen screen) {
        // Rendering with the mouse at (0, 0) hovers nothing. Each "renderItem" log line has the
        // item id as its second word.
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.log.stream().filter(l -> l.startsWith("renderItem ")).map(l -> l.split(" ")[1]).toList();
    }

    private static long dropped(ServerLevel level, Item item) {
        // Counts item entities rather than stack sizes, so a drop of several items in one entity
        // counts as 1.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item)).count();
    }
}
