// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final Builder builder;
    private List<ItemStack> displayItems;
    private CreativeModeTab(Builder b) { builder = b; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return builder.displayName; }

    public Collection<ItemStack> getDisplayItems() {
        // The list is built once with no flags, no permissions and a null lookup, while the game
        // regenerates it for the current parameters.
        if (displayItems == null) { displayItems = new ArrayList<>(); builder.generator.accept(new ItemDisplayParameters(new FeatureFlagSet(), false, null), (s, v) -> displayItems.add(s)); }
        return displayItems;
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters p, Output o); }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public interface Output {
        void accept(ItemStack s, TabVisibility v);
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private DisplayItemsGenerator generator = (p, o) -> {};
        public Builder title(Component t) { displayName = t; return this; }
        /**
         * The icon is ignored here, unlike the game, which shows it on the tab.
         */
        public Builder icon(Supplier<ItemStack> i) { return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
