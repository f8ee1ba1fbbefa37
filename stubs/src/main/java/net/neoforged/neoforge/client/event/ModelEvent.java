// Stand-in for NeoForge's ModelEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.resources.model.*;

public abstract class ModelEvent extends net.neoforged.bus.api.Event {
    public static class RegisterAdditional extends ModelEvent {
        public void register(ModelResourceLocation m) { ModelManager.ADDITIONAL.add(m); }
    }
}
