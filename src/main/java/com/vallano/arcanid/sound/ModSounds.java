/*
 * Registers eight sound events for the arcanid namespace through one deferred register. Each
 * public holder is created during class initialization, but its SoundEvent exists only after the
 * register is attached to the mod event bus and the registry event fires. Code that plays a sound
 * should call get() on a holder only after registration.
 */
package com.vallano.arcanid.sound;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static fields initialize in textual order, so SOUND_EVENTS must stay above the holder fields or
 * registerSoundEvent would run against a null register.
 */
public class ModSounds {

    // The Deferred Register
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "arcanid");

    // Helper to turn strings into registered objects
    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvent(String name) {
        // The same name serves as both the registry path and the sound location, so each event's
        // id is arcanid:name; the supplier runs only during registration.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("arcanid", name)));
    }

    // The Sounds
    public static final DeferredHolder<SoundEvent, SoundEvent> RITUAL_COMPLETE = registerSoundEvent("ritual_complete");
    public static final DeferredHolder<SoundEvent, SoundEvent> RITUAL_FAIL = registerSoundEvent("ritual_fail");
    public static final DeferredHolder<SoundEvent, SoundEvent> RITUAL_INCOMPLETE = registerSoundEvent("ritual_incomplete");

    public static final DeferredHolder<SoundEvent, SoundEvent> PILGRIMS_DASH = registerSoundEvent("pilgrims_dash");
    public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_BLOCK = registerSoundEvent("sword_block");

    public static final DeferredHolder<SoundEvent, SoundEvent> ORB_IN = registerSoundEvent("orb_in");
    public static final DeferredHolder<SoundEvent, SoundEvent> ORB_IN_SKILL = registerSoundEvent("orb_in_skill");
    public static final DeferredHolder<SoundEvent, SoundEvent> ORB_OUT = registerSoundEvent("orb_out");

    // Attaches the register to the given event bus
    public static void register(IEventBus eventBus) {
        // Call once during mod setup, before registries freeze; otherwise every holder stays
        // unbound.
        SOUND_EVENTS.register(eventBus);
    }
}
