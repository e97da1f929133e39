/* Stand-in for NeoForge's VanillaGuiLayers: the names of the game's own GUI layers. */
package net.neoforged.neoforge.client.gui;

public class VanillaGuiLayers {
    public static final String CHAT = "minecraft:chat";
}
