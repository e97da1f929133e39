/* Stand-in for Minecraft's Options: F1 hides the GUI. */
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
