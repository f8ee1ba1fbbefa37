package com.vallano.arcanid.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stores the randomly generated Etheris crafting pattern for a world.
 */
public class EtherisRecipeData extends SavedData {

    private static final String FILE_NAME = "arcanid_etheris_recipe";

    /** 7x7 grid, index [row][col], ' ' = empty */
    private final List<String> pattern = new ArrayList<>();

    // -----------------------------------------------------------------------
    // Structure fingerprint
    // -----------------------------------------------------------------------

    /**
     * A snapshot of every constant that controls the Etheris layout.
     * If any of these values change, getOrCreate will regenerate the recipe.
     */
    private static final Object[] LOGIC_FINGERPRINT = {
        // Allowed torch-jar positions (x, z)
        new int[][]{{1, 1}, {2, 1}, {3, 1}, {1, 2}, {2, 2}, {1, 3}},
        // Glowstone jar distance range
        1, 3,
        // Quartz / stone brick jar distances
        1, 2, 3,
        // Format version
        "v1"
    };

    /**
     * Computed once at class load. String.hashCode is fixed by the language, so the same constants
     * give the same value on every run.
     */
    private static final int LOGIC_HASH = computeLogicHash();

    /**
     * Example: the slots become "1,1,2,1,3,1,1,2,2,2,1,3," and the rest "1|3|1|2|3|v1|", joined
     * and then hashed. Changing any constant changes the hash and forces regeneration.
     */
    private static int computeLogicHash() {
        StringBuilder sb = new StringBuilder();
        for (Object o : LOGIC_FINGERPRINT) {
            if (o instanceof int[][] slots) {
                for (int[] slot : slots) {
                    for (int v : slot) sb.append(v).append(',');
                }
            } else {
                sb.append(o).append('|');
            }
        }
        return sb.toString().hashCode();
    }

    /**
     * Starts as seven blank rows, which getOrCreate treats as empty.
     */
    public EtherisRecipeData() {
        for (int i = 0; i < 7; i++) {
            pattern.add("       ");
        }
    }

    public List<String> getPattern() {
        return Collections.unmodifiableList(pattern);
    }

    // -----------------------------------------------------------------------
    // SavedData persistence
    // -----------------------------------------------------------------------

    public static EtherisRecipeData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(
                new Factory<>(EtherisRecipeData::new, (tag, registries) -> load(tag), null),
                FILE_NAME
        );
    }

    /** Returns the stored recipe data, regenerating it from the level seed when it is empty or outdated. */
    public static EtherisRecipeData getOrCreate(ServerLevel level) {
        EtherisRecipeData data = get(level);
        // Also true for an empty list, such as a saved tag without rows.
        boolean empty   = data.pattern.stream().allMatch(String::isBlank);
        // A tag without LogicHash loads as 0.
        boolean outdated = data.savedHash != LOGIC_HASH;
        if (empty || outdated) {
            // Seeded from the world seed, so regeneration gives the same layout for the same
            // world.
            data.generate(level.getSeed());
            data.setDirty();
        }
        return data;
    }

    // Tracks which version of the structure logic was used to generate the current pattern.
    private int savedHash = 0;

    // -----------------------------------------------------------------------
    // Generation
    // -----------------------------------------------------------------------

    /**
     * Randomly places ingredients in the 7x7 grid.
     * Center (3,3) is left blank for the altar.
     *
     * <p>Structure constants (keep in sync with LOGIC_FINGERPRINT):
     * <ul>
     *   <li>Torch jars  — one of (1,1),(2,1),(3,1),(1,2),(2,2),(1,3) × 4-fold = 4 'T' slots</li>
     *   <li>Glowstone   — distance 1..3 along X or Z axis × 2 = 2 'G' slots on the same axis</li>
     *   <li>Solo jars   — distance 1..3 along X or Z axis, not sharing a glowstone slot × 2 = 2 slots,
     *             one is quartz ('Q'), the other is stone bricks ('S')</li>
     * </ul>
     */
    private void generate(long seed) {
        Random rng = new Random(seed);
        char[][] g = new char[7][7];
        for (int r = 0; r < 7; r++) Arrays.fill(g[r], ' ');

        // --- Torch jars: pick one representative of the (1,1),(2,1),(3,1),(1,2),(2,2),(1,3) set ---
        int[][] torchSlots = {{1,1},{2,1},{3,1},{1,2},{2,2},{1,3}};
        int[] t = torchSlots[rng.nextInt(torchSlots.length)];
        int tx = t[0], tz = t[1];
        // Rows vary with x and columns with z. Mirroring the slot on both axes gives four 'T'
        // cells, never on the center row or column since both offsets are at least 1. Example:
        // (2,1) yields (5,4), (1,4), (5,2) and (1,2).
        g[3 + tx][3 + tz] = 'T';
        g[3 - tx][3 + tz] = 'T';
        g[3 + tx][3 - tz] = 'T';
        g[3 - tx][3 - tz] = 'T';

        // --- Glowstone jar: placed along one axis at distance 1..3, mirrored on that axis ---
        boolean glowstoneOnX = rng.nextBoolean();
        // The distance is at least 1, so the center cell is never overwritten.
        int glowDist = rng.nextInt(3) + 1; // 1..3
        if (glowstoneOnX) {
            g[3 + glowDist][3] = 'G';
            g[3 - glowDist][3] = 'G';
        } else {
            g[3][3 + glowDist] = 'G';
            g[3][3 - glowDist] = 'G';
        }

        // --- Solo jars (quartz + stone bricks): placed on a randomly chosen axis ---
        boolean soloOnX = rng.nextBoolean();

        // Pick a distance 1..3 for the solo jars, different from glowstone distance on the same axis
        List<Integer> availableDists = new ArrayList<>(List.of(1, 2, 3));
        // On the same axis the glowstone distance is removed so Q and S never overwrite G; on the
        // other axis all three distances stay. Example: glowstone on X at 2 leaves 1 or 3.
        if (soloOnX == glowstoneOnX) availableDists.remove((Integer) glowDist);
        int soloDist = availableDists.get(rng.nextInt(availableDists.size()));
        boolean quartzFirst = rng.nextBoolean();

        if (soloOnX) {
            // Q and S sit on opposite sides at the same distance, and quartzFirst picks which side
            // gets quartz.
            g[3 + (quartzFirst ? soloDist : -soloDist)][3] = 'Q';
            g[3 + (quartzFirst ? -soloDist : soloDist)][3] = 'S';
        } else {
            g[3][3 + (quartzFirst ? soloDist : -soloDist)] = 'Q';
            g[3][3 + (quartzFirst ? -soloDist : soloDist)] = 'S';
        }

        // Center is intentionally left blank — the altar occupies this cell.

        pattern.clear();
        for (int i = 0; i < 7; i++) pattern.add(new String(g[i]));
        // Marks the pattern current so the next getOrCreate keeps it.
        savedHash = LOGIC_HASH;
    }

    // -----------------------------------------------------------------------
    // NBT serialization
    // -----------------------------------------------------------------------

    private static EtherisRecipeData load(CompoundTag tag) {
        EtherisRecipeData data = new EtherisRecipeData();
        // Rows are taken as stored; their count and length are not checked here.
        ListTag list = tag.getList("Pattern", Tag.TAG_STRING);
        data.pattern.clear();
        for (int i = 0; i < list.size(); i++) {
            data.pattern.add(list.getString(i));
        }
        data.savedHash = tag.getInt("LogicHash");
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (String row : pattern) {
            list.add(StringTag.valueOf(row));
        }
        tag.put("Pattern", list);
        tag.putInt("LogicHash", savedHash);
        return tag;
    }
}
