/* Stand-in for Minecraft's GUI drawing context: no renderer here, so each draw call is recorded as
 * a line of text: its kind, its screen coordinates through the current pose, its colour and text. */
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> draws = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draws.add("fill " + at(x1, y1) + " " + at(x2, y2) + " " + argb(color));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        draws.add("centeredText " + at(x, y) + " " + argb(color) + " " + text);
    }

    public void text(Font font, String text, int x, int y, int color) {
        draws.add("text " + at(x, y) + " " + argb(color) + " " + text);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void item(ItemStack stack, int x, int y) {
        draws.add("item " + at(x, y) + " " + stack.getHoverName().getString());
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        draws.add("itemDecorations " + at(x, y) + " " + stack.getHoverName().getString());
    }

    /**
     * Only the point is mapped through the pose and rounded, and no pixels are drawn, so a rotated
     * fill shows just its two transformed corners.
     */
    private String at(int x, int y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + " " + Math.round(p.y);
    }

    private static String argb(int color) {
        return String.format("#%08X", color);
    }
}
