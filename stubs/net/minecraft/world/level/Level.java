/* Stand-in for Minecraft's Level: the loaded world, which nothing here looks into. */
package net.minecraft.world.level;

/**
 * Not abstract here, unlike the game's Level.
 */
public class Level {
}
