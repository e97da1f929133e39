/* Stand-in for Minecraft's Font: nothing measures text here. */
package net.minecraft.client.gui;

public class Font {
}
