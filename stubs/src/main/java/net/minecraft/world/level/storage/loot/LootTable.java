// Stand-in for Minecraft's LootTable: only its builder, which data generation writes as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public class LootTable {

    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final JsonArray pools = new JsonArray();

        // stand-in only: a pool of one roll, given as JSON.
        public Builder withPool(String poolJson) {
            pools.add(JsonParser.parseString(poolJson));
            return this;
        }

        // stand-in only
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:block");
            json.add("pools", pools);
            return json;
        }
    }
}
