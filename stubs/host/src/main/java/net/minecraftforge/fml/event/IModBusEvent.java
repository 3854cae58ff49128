package net.minecraftforge.fml.event;

/** Stand-in for Forge (not the real class): marker for events fired on a mod's own bus. */
public interface IModBusEvent {}
