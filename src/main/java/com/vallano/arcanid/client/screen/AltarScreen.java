/*
 * Shows a client screen for the crafting altar at a given block position. On init it loads every
 * altar recipe from the level's recipe manager, sorts them into three tabs with
 * AltarRecipeCategorizer, and restores the selection from the block entity's tracked recipe id.
 * Each frame it draws the tab's recipe icons in a three-column grid and the selected recipe's 7x7
 * pattern, where entity ingredients spin as live models. Hovering a pattern slot shows a large
 * spinning preview with a wrapped name to the right of the panel. Clicking a recipe icon selects
 * it and sends its id to the server, and an entity cache shared by grid and preview is emptied
 * when the screen is removed.
 */
package com.vallano.arcanid.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;
import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.network.TrackAltarRecipePayload;
import com.vallano.arcanid.recipe.AltarIngredient;
import com.vallano.arcanid.recipe.AltarRecipe;
import com.vallano.arcanid.recipe.ModRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Keeps all of its state in fields. activeTab, selectedRecipe and the hover animation values
 * persist between frames and are read by render, mouseClicked and init alike.
 */
public class AltarScreen extends Screen {
    private static final ResourceLocation ALTAR_SECTION = ResourceLocation.parse("arcanid:textures/gui/altar_section.png");
    private static final ResourceLocation SECTION_CREARE = ResourceLocation.parse("arcanid:textures/gui/creare_section.png");
    private static final ResourceLocation SECTION_OMNES = ResourceLocation.parse("arcanid:textures/gui/omnes_section.png");
    private static final ResourceLocation SECTION_VICTORIA = ResourceLocation.parse("arcanid:textures/gui/victoria_section.png");
    private static final ResourceLocation TAB_CREARE = ResourceLocation.parse("arcanid:textures/gui/creare_scroll.png");
    private static final ResourceLocation TAB_OMNES = ResourceLocation.parse("arcanid:textures/gui/omnes_scroll.png");
    private static final ResourceLocation TAB_VICTORIA = ResourceLocation.parse("arcanid:textures/gui/victoria_scroll.png");

    private final BlockPos altarPos;
    private final CraftingAltarBlockEntity altarEntity;
    /**
     * The width is the two section textures side by side, 102 plus 178 pixels. The height is used
     * for centring and for placing the lower tab, even though the textures are blitted 256 pixels
     * tall.
     */
    private final int imageWidth = 280, imageHeight = 182;
    private int leftPos, topPos;

    private final List<RecipeHolder<AltarRecipe>> creareRecipes = new ArrayList<>();
    private final List<RecipeHolder<AltarRecipe>> omnesRecipes = new ArrayList<>();
    private final List<RecipeHolder<AltarRecipe>> victoriaRecipes = new ArrayList<>();
    private RecipeHolder<AltarRecipe> selectedRecipe = null;
    /**
     * 0 picks the Creare list, 2 picks Victoria, and Omnes is the fallback in getActiveRecipeList
     * and in the section switch.
     */
    private int activeTab = 1; // 0:Creare, 1:Omnes, 2:Victoria

    // Анимации
    private float hoverCreareAnim = 0, hoverOmnesAnim = 0, hoverVictoriaAnim = 0;

    /**
     * Keyed by entity id string and filled lazily by both the pattern grid and the preview, so one
     * instance is reused for both. Because HashMap.computeIfAbsent stores nothing when the loader
     * returns null, an id that fails to load is tried again on every frame.
     */
    private final Map<String, Entity> entityCache = new HashMap<>();

    public AltarScreen(BlockPos pos, CraftingAltarBlockEntity entity) {
        super(Component.literal("Altar"));
        this.altarPos = pos;
        this.altarEntity = entity;
    }

    @Override
    protected void init() {
        super.init();
        // Centres the panel. A window narrower than 280 pixels gives a negative leftPos.
        this.leftPos = (this.width - imageWidth) / 2;
        this.topPos = (this.height - imageHeight) / 2;
        // init runs again whenever the screen is resized, so the lists are emptied first to avoid
        // duplicate entries.
        creareRecipes.clear(); omnesRecipes.clear(); victoriaRecipes.clear();

        // Without a level the three lists stay empty and the selection is not restored.
        if (this.minecraft != null && this.minecraft.level != null) {
            List<RecipeHolder<AltarRecipe>> all = this.minecraft.level.getRecipeManager().getAllRecipesFor(ModRecipes.ALTAR_TYPE.get());
            AltarRecipeCategorizer categorizer = new AltarRecipeCategorizer();
            categorizer.categorize(all);
            creareRecipes.addAll(categorizer.getCreareRecipes());
            omnesRecipes.addAll(categorizer.getOmnesRecipes());
            victoriaRecipes.addAll(categorizer.getVictoriaRecipes());

            // Восстановление отслеживаемого рецепта
            List<RecipeHolder<AltarRecipe>> allCategorized = new ArrayList<>();
            allCategorized.addAll(creareRecipes); allCategorized.addAll(omnesRecipes); allCategorized.addAll(victoriaRecipes);

            // selectedRecipe and activeTab are not reset here, so when no id is tracked or none
            // matches, they keep their values from before a resize.
            if (altarEntity.getTrackedRecipeId() != null) {
                for (RecipeHolder<AltarRecipe> recipe : allCategorized) {
                    if (recipe.id().equals(altarEntity.getTrackedRecipeId())) {
                        this.selectedRecipe = recipe;
                        // The tab is chosen in this order: Victoria, then Creare, then Omnes. A
                        // recipe found in more than one list therefore opens on Victoria.
                        if (victoriaRecipes.contains(recipe)) activeTab = 2;
                        else if (creareRecipes.contains(recipe)) activeTab = 0;
                        else activeTab = 1;
                        // Stops at the first recipe whose id matches.
                        break;
                    }
                }
            }
        }
    }

    private List<RecipeHolder<AltarRecipe>> getActiveRecipeList() {
        if (activeTab == 0) return creareRecipes;
        if (activeTab == 2) return victoriaRecipes;
        return omnesRecipes;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        // Clears any tint left by renderTab, whose dimmed colour would otherwise carry into the
        // section textures.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        ResourceLocation currentSection = switch (activeTab) {
            case 0 -> SECTION_CREARE;
            case 2 -> SECTION_VICTORIA;
            default -> SECTION_OMNES;
        };

        // The whole texture is drawn at its own size, so the left section takes 102 pixels and the
        // altar section starts right after it.
        guiGraphics.blit(currentSection, leftPos, topPos, 0, 0, 102, 256, 102, 256);
        guiGraphics.blit(ALTAR_SECTION, leftPos + 102, topPos, 0, 0, 178, 256, 178, 256);

        int tabX = leftPos + 6;
        // -1000 marks a tab as hidden, and renderTab returns at once for it. The active tab's
        // scroll is never drawn, and the other two go to the top and bottom: active Creare shows
        // Victoria and Omnes, active Omnes shows Victoria and Creare, and active Victoria shows
        // Omnes and Creare.
        int vY = -1000, oY = -1000, cY = -1000;
        final int BASE_Y = topPos - 1;
        // BASE_Y plus 183 is topPos plus 182, the same y that mouseClicked computes as topPos plus
        // imageHeight. The drawn tabs and their click areas only line up while both agree.
        final int TAB_OFFSET = 183;

        if (activeTab == 0) {
            vY = BASE_Y;
            oY = BASE_Y + TAB_OFFSET;
        } else if (activeTab == 1) {
            vY = BASE_Y;
            cY = BASE_Y + TAB_OFFSET;
        } else if (activeTab == 2) {
            oY = BASE_Y;
            cY = BASE_Y + TAB_OFFSET;
        }

        // Each call takes the current animation value plus a setter, because renderTab has to
        // write the eased value back into the field.
        renderTab(guiGraphics, TAB_VICTORIA, tabX, vY, mouseX, mouseY, hoverVictoriaAnim, v -> hoverVictoriaAnim = v);
        renderTab(guiGraphics, TAB_OMNES, tabX, oY, mouseX, mouseY, hoverOmnesAnim, v -> hoverOmnesAnim = v);
        renderTab(guiGraphics, TAB_CREARE, tabX, cY, mouseX, mouseY, hoverCreareAnim, v -> hoverCreareAnim = v);

        int listX = leftPos + 22;
        int listY = topPos + 21;
        ItemStack tooltipStack = null;
        Component selectedPreviewTooltipName = null;
        AltarIngredient hoveredIngredient = null;

        List<RecipeHolder<AltarRecipe>> activeList = getActiveRecipeList();
        // Icons sit in three columns 21 pixels apart and rows 20 pixels apart. For example, i = 4
        // lands at column 1, row 1, which is (listX + 21, listY + 20). mouseClicked uses the same
        // formula for hit testing.
        for (int i = 0; i < activeList.size(); i++) {
            int x = listX + (i % 3) * 21;
            int y = listY + (i / 3) * 20;
            ItemStack icon = activeList.get(i).value().result();
            guiGraphics.renderItem(icon, x, y);
            // The bounds are inclusive on both ends, so the hover area is 17 pixels square.
            if (mouseX >= x && mouseX <= x + 16 && mouseY >= y && mouseY <= y + 16) {
                // A half-transparent white overlay marks the hovered icon, whose result stack
                // becomes the tooltip.
                guiGraphics.fill(x, y, x + 16, y + 16, 0x80_FFFFFF);
                tooltipStack = icon;
            }
        }

        if (this.selectedRecipe != null) {
            AltarRecipe recipe = this.selectedRecipe.value();
            int gridX = leftPos + 129;
            int gridY = topPos + 35;
            // The pattern must hold at least seven rows of at least seven characters each, or get
            // and charAt throw.
            for (int z = 0; z < 7; z++) {
                String rowStr = recipe.pattern().get(z);
                for (int x = 0; x < 7; x++) {
                    if (rowStr.charAt(x) == ' ') continue;
                    // Slots are 18 pixels apart. For example, x = 3 and z = 2 place the slot at
                    // (gridX + 54, gridY + 36).
                    int slotX = gridX + (x * 18);
                    int slotY = gridY + (z * 18);

                    // Key entries are looked up by the cell's single character. A character with
                    // no entry is skipped on the next line.
                    AltarIngredient ingredient = recipe.key().get(String.valueOf(rowStr.charAt(x)));
                    if (ingredient == null) continue;

                    if (ingredient.type().equals("jar_entity") && ingredient.entity().isPresent()) {
                        // Builds the entity from a tag holding only its type id. A null result,
                        // such as for an unknown type, skips the model entirely.
                        Entity ent = entityCache.computeIfAbsent(ingredient.entity().get(), id ->
                                EntityType.loadEntityRecursive(new CompoundTag() {{ putString("id", id); }}, minecraft.level, e -> e));
                        if (ent != null) {
                            // Setting tickCount to the game time keeps tick-driven model
                            // animations moving while the entity is not in the world.
                            ent.tickCount = (int) minecraft.level.getGameTime();
                            guiGraphics.pose().pushPose();
                            // Moves the origin to the bottom centre of the 16-pixel slot, at depth
                            // 150 so the model draws above flat item icons.
                            guiGraphics.pose().translate(slotX + 8, slotY + 16, 150.0f);
                            // Scales so the larger bounding-box side spans 10 pixels, capped at
                            // 10. A 0.6 by 1.8 box gives about 5.56, while a 0.5 box would give 20
                            // and is clamped to 10. The negative y flips world-up to match the
                            // GUI's downward y axis.
                            float s = Math.min(10.0f / Math.max(ent.getBbWidth(), ent.getBbHeight()), 10.0f);
                            guiGraphics.pose().scale(s, -s, s);
                            // Spins 2 degrees per tick, the same formula renderPreview uses, so
                            // grid and preview turn in step.
                            guiGraphics.pose().mulPose(Axis.YP.rotationDegrees((minecraft.level.getGameTime() + partialTick) * 2.0f));
                            if (ent instanceof LivingEntity living) {
                                // Zeroing body and head yaw, current and previous, makes the pose
                                // rotation the only thing that turns the model.
                                living.yBodyRot = 0; living.yBodyRotO = 0;
                                living.yHeadRot = 0; living.yHeadRotO = 0;
                            }
                            // 15728880 is the game's packed full-brightness light value, so the
                            // model is lit evenly regardless of the world.
                            Minecraft.getInstance().getEntityRenderDispatcher().render(ent, 0, 0, 0, 0, partialTick, guiGraphics.pose(), guiGraphics.bufferSource(), 15728880);
                            // Draws the buffered model now, while this pose is still pushed,
                            // before later GUI draws.
                            guiGraphics.flush();
                            guiGraphics.pose().popPose();
                        }
                    } else {
                        // In the grid, jar_item and jar_liquid cells show a filled jar item, and
                        // every other type shows its plain stack.
                        boolean forceJarForGrid = ingredient.type().startsWith("jar_") && !ingredient.type().equals("jar_entity");
                        ItemStack displayStack = getIngredientStack(ingredient, forceJarForGrid);
                        guiGraphics.renderItem(displayStack, slotX, slotY);
                        // The count label is drawn only for amounts above 1.
                        if (ingredient.amount().isPresent() && ingredient.amount().get() > 1) {
                            guiGraphics.renderItemDecorations(font, displayStack, slotX, slotY, String.valueOf(ingredient.amount().get()));
                        }
                    }

                    // The overlay is drawn at depth 200 so it covers items and entity models,
                    // which sit at 150.
                    if (mouseX >= slotX && mouseX <= slotX + 16 && mouseY >= slotY && mouseY <= slotY + 16) {
                        guiGraphics.pose().pushPose();
                        guiGraphics.pose().translate(0, 0, 200);
                        guiGraphics.fill(slotX, slotY, slotX + 16, slotY + 16, 0x80_FFFFFF);
                        guiGraphics.pose().popPose();
                        if (!ingredient.type().equals("jar_entity"))
                            tooltipStack = getIngredientStack(ingredient, ingredient.type().startsWith("jar_"));
                        selectedPreviewTooltipName = getIngredientName(ingredient);
                        hoveredIngredient = ingredient;
                    }
                }
            }
        }

        // The preview is centred in the strip right of the panel. With a width of 480 and leftPos
        // 100, the edge is 380, spaceWidth is 100 and previewX is 430.
        if (hoveredIngredient != null) {
            // 1. Calculate the remaining right screen area (from the altar edge to the window edge)
            int altarRightEdge = leftPos + imageWidth; // 280
            int spaceWidth = this.width - altarRightEdge; // Total space to the side of the display

            // 2. Calculate the center of this space
            int previewX = altarRightEdge + (spaceWidth / 2);

            // 3. Fixed position Y
            int previewY = topPos + 70;

            // Pass spaceWidth as the maximum text wrapping width
            renderPreview(guiGraphics, hoveredIngredient, previewX, previewY, partialTick, selectedPreviewTooltipName, spaceWidth);
        }

        // Skips the item tooltip while an entity cell is hovered, since the preview's name already
        // covers it.
        if (tooltipStack != null && (hoveredIngredient == null || !hoveredIngredient.type().equals("jar_entity"))) {
            // 1. Gather the tooltip lines for the entire stack description (consistent with the game's tooltip logic)
            List<Component> tooltipLines = Screen.getTooltipFromItem(Minecraft.getInstance(), tooltipStack);

            // 2. Calculate the maximum width among all lines separately
            int tooltipWidth = 0;
            for (Component line : tooltipLines) {
                int lineWidth = this.font.width(line);
                if (lineWidth > tooltipWidth) tooltipWidth = lineWidth;
            }

            // 3. Place the tooltip to the left of the cursor
            int tx = mouseX - tooltipWidth - 20;

            // tx is passed as the anchor instead of the cursor. With mouseX 300 and a widest line
            // of 80, the tooltip is anchored at 200.
            guiGraphics.renderTooltip(this.font, tooltipStack, tx, mouseY);
        }
    }

    /**
     * Builds the label shown under the preview. Jar types get a " (Jar)" suffix, and other types
     * use the hover name of their unwrapped stack.
     */
    private Component getIngredientName(AltarIngredient ing) {

        if (ing.type().equals("jar_entity") && ing.entity().isPresent()) {
            // The entity id is parsed and looked up in the entity type registry, and its
            // description id is shown translated.
            Component entityName = Component.translatable(BuiltInRegistries.ENTITY_TYPE.get(
                    ResourceLocation.parse(ing.entity().get())).getDescriptionId());
            // The empty literal serves as a mutable root so the translated name and suffix can be
            // appended.
            return Component.literal("").append(entityName).append(" (Jar)");
        }

        if (ing.type().equals("jar_liquid") && ing.liquid().isPresent()) {
            String liqName = ing.liquid().get();
            // Делаем первую букву заглавной (Water, Lava)
            liqName = liqName.substring(0, 1).toUpperCase() + liqName.substring(1);
            return Component.literal(liqName + " (Jar)");
        }

        if (ing.type().equals("jar_item") && ing.item().isPresent()) {
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(
                    ResourceLocation.parse(ing.item().get())));
            return Component.literal("").append(stack.getHoverName()).append(" (Jar)");
        }

        // Covers block and candle types, plus any jar type whose id field is missing, which comes
        // back as an empty stack.
        ItemStack stack = getIngredientStack(ing, false);
        if (!stack.isEmpty()) {
            if (ing.amount().isPresent() && ing.amount().get() > 1) {
                // An amount of 3 appends " x3" after the stack's name.
                return Component.literal("").append(stack.getHoverName()).append(" x" + ing.amount().get());
            }
            return stack.getHoverName();
        }
        // Falls back to an empty component when no stack can be built.
        return Component.empty();
    }

    /**
     * Draws one 90 by 20 tab scroll and eases its hover value by a fifth of the remaining distance
     * each frame. Starting from 0 while hovered, it reads 0.2, then 0.36, and so on, so the speed
     * follows the frame rate.
     */
    private void renderTab(GuiGraphics g, ResourceLocation loc, int x, int y, int mx, int my, float anim, Consumer<Float> setter) {
        if (y == -1000) return; // Do not render completely hidden tabs

        boolean hover = mx >= x && mx <= x + 90 && my >= y && my <= y + 20;
        setter.accept(Mth.lerp(0.2f, anim, hover ? 1.0f : 0.0f));
        // Uses the value from before this frame's update. Tabs in the upper half shift up by up to
        // 3 pixels, and tabs below shift down.
        int offset = (y < topPos + 100) ? -(int)(anim * 3f) : (int)(anim * 3f);

        // Non-hovered tabs are dimmed to 80 percent. The colour is reset straight after, because
        // shader colour is global render state.
        RenderSystem.setShaderColor(hover ? 1.0f : 0.8f, hover ? 1.0f : 0.8f, hover ? 1.0f : 0.8f, 1.0f);
        g.blit(loc, x, y + offset, 0, 0, 90, 20, 90, 20);
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }

    /**
     * Turns an ingredient into the stack to display. With forceJar, jar types become the jar item
     * carrying their content in a data component; without it, the content is shown directly, and
     * entity jars return an empty stack.
     */
    private ItemStack getIngredientStack(AltarIngredient ingredient, boolean forceJar) {
        // Built on every call, but only returned for jar types when forceJar is set.
        ItemStack jarStack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("arcanid:jar")));

        if (ingredient.type().equals("block") && ingredient.block().isPresent()) {
            // The block id is looked up in the item registry, which relies on the block item
            // sharing its id.
            return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(ingredient.block().get())));
        }

        if (ingredient.type().equals("candle")) {
            return new ItemStack(net.minecraft.world.item.Items.CANDLE);
        }

        if (ingredient.type().startsWith("jar_")) {
            if (ingredient.type().equals("jar_entity") && ingredient.entity().isPresent()) {
                if (forceJar) {
                    CompoundTag tag = new CompoundTag();
                    tag.putString("id", ingredient.entity().get());
                    // Only the type id goes into the jar's entity data, enough to identify what it
                    // holds.
                    jarStack.set(net.minecraft.core.component.DataComponents.ENTITY_DATA, CustomData.of(tag));
                    return jarStack;
                } else {
                    return ItemStack.EMPTY;
                }
            }

            if (ingredient.type().equals("jar_liquid") && ingredient.liquid().isPresent()) {
                if (forceJar) {
                    CompoundTag tag = new CompoundTag();
                    tag.putString("LiquidType", ingredient.liquid().get());
                    // The level defaults to 1 when the ingredient gives none.
                    tag.putInt("LiquidLevel", ingredient.level().orElse(1));
                    jarStack.set(net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    return jarStack;
                } else {
                    // Matches case-insensitively: lava and water map to their buckets, and any
                    // other liquid shows an empty bucket.
                    String l = ingredient.liquid().get().toUpperCase();
                    if (l.equals("LAVA")) return new ItemStack(Items.LAVA_BUCKET);
                    if (l.equals("WATER")) return new ItemStack(Items.WATER_BUCKET);
                    return new ItemStack(Items.BUCKET);
                }
            }
            if (ingredient.type().equals("jar_item") && ingredient.item().isPresent()) {
                ItemStack inner = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(ingredient.item().get())));
                if (forceJar) {
                    // The inner item becomes the jar's single container entry.
                    jarStack.set(net.minecraft.core.component.DataComponents.CONTAINER,
                            net.minecraft.world.item.component.ItemContainerContents.fromItems(List.of(inner)));
                    return jarStack;
                } else {
                    return inner;
                }
            }
        }
        // Unknown types, and jar types missing their id field, give an empty stack, which callers
        // treat as nothing to draw.
        return ItemStack.EMPTY;
    }

    /**
     * Draws the large hovered-ingredient preview centred on x. It tries an entity model first,
     * then a block model, then an item model, and finally draws the name wrapped to the given
     * width.
     */
    private void renderPreview(GuiGraphics g, AltarIngredient ing, int x, int y, float pt, Component name, int availableWidth) {

        // Синхронизируем вращение с гриддом
        long gameTime = minecraft.level.getGameTime();
        // Same rate and phase as the grid spin: 2 degrees per tick with the partial tick added.
        float rotation = (gameTime + pt) * 2.0f;

        // 1. Entity Preview
        if (ing.type().equals("jar_entity") && ing.entity().isPresent()) {
            Entity ent = entityCache.computeIfAbsent(ing.entity().get(), id ->
                    EntityType.loadEntityRecursive(new CompoundTag() {{ putString("id", id); }}, minecraft.level, e -> e));
            if (ent != null) {
                ent.tickCount = (int) gameTime;

                g.pose().pushPose();
                g.pose().translate(x, y + 25, 150.0f);

                // Same fit as the grid, but to 45 pixels, with a 15-degree tilt so the top of the
                // model shows.
                float s = Math.min(45.0f / Math.max(ent.getBbWidth(), ent.getBbHeight()), 45.0f);
                g.pose().scale(s, -s, s);

                g.pose().mulPose(Axis.XP.rotationDegrees(15.0f));
                g.pose().mulPose(Axis.YP.rotationDegrees(rotation));

                if (ent instanceof LivingEntity living) {
                    living.yBodyRot = 0; living.yBodyRotO = 0;
                    living.yHeadRot = 0; living.yHeadRotO = 0;
                }

                Minecraft.getInstance().getEntityRenderDispatcher().render(
                        ent, 0, 0, 0, 0, pt, g.pose(), g.bufferSource(), 15728880);
                g.flush();
                g.pose().popPose();
            }
        } else {
            // 2. Block Preview
            net.minecraft.world.level.block.state.BlockState state = null;

            if (ing.type().equals("candle")) {
                // Candle count comes from the amount. The CANDLES property only accepts its
                // defined range, and setValue throws for an amount outside it.
                int amount = ing.amount().orElse(1);
                state = net.minecraft.world.level.block.Blocks.CANDLE.defaultBlockState()
                        .setValue(BlockStateProperties.LIT, true)
                        .setValue(BlockStateProperties.CANDLES, amount);
            } else if (ing.type().equals("block") && ing.block().isPresent()) {
                // An unknown or air block leaves state as air, which fails the next check and
                // falls through to the item branch.
                state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(ing.block().get())).defaultBlockState();
            }

            if (state != null && !state.isAir()) {
                g.pose().pushPose();
                g.pose().translate(x, y + 10, 150.0f);
                float s = 50.0f;
                g.pose().scale(s, -s, s);

                g.pose().mulPose(Axis.XP.rotationDegrees(20.0f));
                g.pose().mulPose(Axis.YP.rotationDegrees(rotation));
                // Shifts the unit block so its centre, not its corner, sits on the rotation pivot.
                g.pose().translate(-0.5, -0.5, -0.5);

                Minecraft.getInstance().getBlockRenderer().renderSingleBlock(state, g.pose(), g.bufferSource(), 15728880, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY);
                g.flush();
                g.pose().popPose();

                // --- КУСТОМНЫЙ РЕНДЕР ЧАСТИЦ СВЕЧ (FLAME & SMOKE) ---
                if (ing.type().equals("candle")) {
                    int amount = ing.amount().orElse(1);
                    for (int i = 0; i < amount; i++) {
                        // Разные фазы анимации для каждой свечи
                        float flameTime = (gameTime + pt) * 0.8f + i * 15f;
                        float smokeTime = (gameTime + pt) * 0.4f + i * 30f;

                        // Смещение фитиля на экране
                        int margin = -1;
                        // With more than one candle, even indices shift 6 pixels right and odd
                        // ones 6 left. Third and fourth candles rise 4 pixels when there are three
                        // or more. For amount 3, the wicks sit at (x+5, y+9), (x-7, y+9) and (x+5,
                        // y+5).
                        int basePathX = x + margin + (i % 2 == 0 ? 6 : -6) * (amount > 1 ? 1 : 0);
                        int basePathY = y + 9 + (i > 1 ? -4 : 0) * (amount > 2 ? 1 : 0);

                        // Огонь
                        int fY = basePathY - (int)(flameTime % 12f);
                        int fX = basePathX + (int)(Math.sin(flameTime * 0.3f) * 2.0);
                        g.fill(fX, fY, fX + 2, fY + 2, 0xFFFFAA00);
                        // A bright orange square sits above a deeper orange-red one, forming a
                        // two-tone flame.
                        g.fill(fX, fY + 2, fX + 2, fY + 4, 0xFFFF4400);

                        // Дым
                        int sY = basePathY - 10 - (int)(smokeTime % 24f);
                        int sX = basePathX + (int)(Math.sin(smokeTime * 0.2f) * 4.0);
                        // Smoke starts 10 pixels above the wick and climbs up to 23 more, fading
                        // from alpha 255 toward 0 over the cycle. Alpha goes in the top byte over
                        // a dark grey, and a square is drawn only while alpha is above 0.
                        int sAlpha = (int)(255 * (1.0f - (smokeTime % 24f) / 24f));
                        int sColor = (sAlpha << 24) | 0x444444;
                        if (sAlpha > 0) g.fill(sX, sY, sX + 3, sY + 3, sColor);
                    }
                }
            } else {
                // 3. Item Preview
                boolean renderAsJar = ing.type().startsWith("jar_") && !ing.type().equals("jar_entity");
                // Reached for jar types, and for a block type whose block resolves to air. Jar
                // items and liquids show the filled jar, and an air block yields an empty stack,
                // so nothing is drawn.
                ItemStack stack = getIngredientStack(ing, renderAsJar);
                if (!stack.isEmpty()) {
                    g.pose().pushPose();
                    g.pose().translate(x, y, 150.0f);
                    g.pose().scale(60.0f, -60.0f, 60.0f);
                    g.pose().mulPose(Axis.YP.rotationDegrees(rotation));

                    minecraft.getItemRenderer().renderStatic(stack, net.minecraft.world.item.ItemDisplayContext.FIXED,
                            15728880, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY,
                            g.pose(), g.bufferSource(), minecraft.level, 0);
                    g.flush();
                    g.pose().popPose();
                }
            }
        }

        if (name != null) {
            // Разбиваем текст на несколько строк, чтобы он влез в доступную зону
            int maxWidth = Math.max(availableWidth - 10, 50);
            List<FormattedCharSequence> lines = font.split(name, maxWidth);

            int textY = y + 55; // Начало вывода под блоком
            for (FormattedCharSequence line : lines) {
                int lineWidth = font.width(line);

                // Рисуем строку по центру. Метод drawString с аргументом true отрисовывает тень.
                g.drawString(font, line, x - (lineWidth / 2), textY, 0xFFFFFF, true);
                textY += font.lineHeight; // Сдвигаем курсор вниз для следующей строки
            }
        }
    }

    /**
     * Checks tab clicks before recipe clicks and consumes the event on a hit. The mouse button is
     * not checked, so any button selects.
     */
    @Override
    public boolean mouseClicked(double mx, double my, int b) {
        int tx = leftPos + 6, ty = topPos - 1;
        // Must match the render layout: top tabs at BASE_Y, bottom tabs at BASE_Y plus TAB_OFFSET.
        int by = topPos + imageHeight;

        int vY = -1000, oY = -1000, cY = -1000;

        // Mirrors render's placement. The last branch covers activeTab 2 and also any other value.
        if (activeTab == 0) { vY = ty; oY = by; }
        else if (activeTab == 1) { vY = ty; cY = by; }
        else { oY = ty; cY = by; }

        // Hit areas ignore the 3-pixel hover offset and test the tab's resting 90 by 20 box.
        if (vY != -1000 && mx >= tx && mx <= tx + 90 && my >= vY && my <= vY + 20) { activeTab = 2; minecraft.getSoundManager().play(net.minecraft.client.resources.sounds.SimpleSoundInstance.forUI(net.minecraft.sounds.SoundEvents.BOOK_PAGE_TURN, 1.0F)); return true; }
        if (oY != -1000 && mx >= tx && mx <= tx + 90 && my >= oY && my <= oY + 20) { activeTab = 1; minecraft.getSoundManager().play(net.minecraft.client.resources.sounds.SimpleSoundInstance.forUI(net.minecraft.sounds.SoundEvents.BOOK_PAGE_TURN, 1.0F)); return true; }
        if (cY != -1000 && mx >= tx && mx <= tx + 90 && my >= cY && my <= cY + 20) { activeTab = 0; minecraft.getSoundManager().play(net.minecraft.client.resources.sounds.SimpleSoundInstance.forUI(net.minecraft.sounds.SoundEvents.BOOK_PAGE_TURN, 1.0F)); return true; }

        List<RecipeHolder<AltarRecipe>> list = getActiveRecipeList();
        for (int i = 0; i < list.size(); i++) {
            // Same grid formula as the icons in render, so the clicked index matches the drawn
            // icon.
            int ix = leftPos + 22 + (i % 3) * 21, iy = topPos + 21 + (i / 3) * 20;
            if (mx >= ix && mx <= ix + 16 && my >= iy && my <= iy + 16) {
                this.selectedRecipe = list.get(i);
                // Sends the altar position and recipe id so the server records the choice, which
                // init reads back through getTrackedRecipeId.
                PacketDistributor.sendToServer(new TrackAltarRecipePayload(altarPos, selectedRecipe.id()));
                return true;
            }
        }
        return super.mouseClicked(mx, my, b);
    }

    /**
     * Clearing the cache drops the entity instances built for previews once the screen closes.
     */
    @Override public void removed() { super.removed(); entityCache.clear(); }
    /**
     * Not pausing keeps the game time advancing, and that drives every spin and particle animation
     * here.
     */
    @Override public boolean isPauseScreen() { return false; }
}
