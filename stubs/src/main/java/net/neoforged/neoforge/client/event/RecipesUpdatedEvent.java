// Stand-in for NeoForge's RecipesUpdatedEvent.
package net.neoforged.neoforge.client.event;

public class RecipesUpdatedEvent extends net.neoforged.bus.api.Event {}
