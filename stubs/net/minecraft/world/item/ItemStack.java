/* Stand-in for Minecraft's ItemStack: a named item with count, stack size, durability and at most
 * one extra tooltip line. */
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 64, 0, 0, null);

    private final String name;
    private final int count;
    private final int maxStackSize;
    private final int damage;
    private final int maxDamage;
    private final String tooltip;

    /** maxDamage 0: not damageable; tooltip null: no extra line. */
    public ItemStack(String name, int count, int maxStackSize, int damage, int maxDamage, String tooltip) {
        this.name = name;
        this.count = count;
        this.maxStackSize = maxStackSize;
        this.damage = damage;
        this.maxDamage = maxDamage;
        this.tooltip = tooltip;
    }

    public boolean isEmpty() {
        // Only a count of 0 or less counts as empty here; the game also treats air as empty.
        return count <= 0;
    }

    public Component getHoverName() {
        return Component.literal(name);
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getCount() {
        return count;
    }

    /** The name first, then the item's own extra line. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        if (tooltip != null) lines.add(Component.literal(tooltip));
        return lines;
    }
}
