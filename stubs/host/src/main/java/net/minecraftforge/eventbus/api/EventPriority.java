package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's EventBus API (not the real class): listener order, first to last. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
