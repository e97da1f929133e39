/*
 * Draws a panel above the hotbar on the left for the item in the player's main hand, showing its
 * icon with decorations, its hover name, a durability or stack-count line, and the first tooltip
 * line after the name. The handler runs after the GUI renders and returns early when the panel is
 * disabled, there is no player or level, the GUI is hidden, or the hand is empty. The panel's
 * height follows UltraUIConfig.hotbarLiftPx, and unlike the style panel it is never alpha-faded.
 */
package mod.voidofmind.ultraui.client;

import java.util.List;

import mod.voidofmind.ultraui.UltraUIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Weapon/item info panel drawn above the hotbar: the player's main-hand item
 * icon + name + durability or stack count + the first tooltip line.
 */
@EventBusSubscriber(modid = "ultraui", value = Dist.CLIENT)
public final class WeaponHudRenderer {

    private static final int ICON_SIZE = 16;
    private static final int PANEL_W = 150;
    private static final int PANEL_H = 34;

    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post event) {
        if (!UltraUIConfig.weaponPanelEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        // The level must be present because firstTooltipLine builds its tooltip context from it.
        if (mc.player == null || mc.level == null || mc.options.hideGui) return;

        ItemStack stack = mc.player.getMainHandItem();
        if (stack.isEmpty()) return;

        GuiGraphicsExtractor gg = event.getGuiGraphics();
        int screenH = gg.guiHeight();

        int x1 = 16;
        // On a 270 px tall GUI with the default lift, y2 is 202 and y1 is 168.
        int y2 = screenH - 58 - UltraUIConfig.hotbarLiftPx;
        int y1 = y2 - PANEL_H;
        int x2 = x1 + PANEL_W;

        // Dark panel
        gg.fill(x1 - 2, y1 - 2, x2 + 2, y2 + 2, 0x90101014);

        // Icon (left)
        int iconX = x1 + 4;
        // The 16 px icon is centred in the 34 px panel, 9 px below its top.
        int iconY = y1 + (PANEL_H - ICON_SIZE) / 2;
        gg.item(stack, iconX, iconY);
        gg.itemDecorations(mc.font, stack, iconX, iconY);

        // Name + details
        int textX = iconX + ICON_SIZE + 8;
        Font font = mc.font;

        // Name, detail and tooltip lines sit 10 px apart at y1+4, +14 and +24.
        gg.text(font, stack.getHoverName(), textX, y1 + 4, 0xFFFFFFFF);

        // Durability or quantity line
        String detailLine = buildDetailLine(stack, mc);
        // An empty detail string still occupies its row, so the tooltip line keeps its fixed
        // position.
        gg.text(font, detailLine, textX, y1 + 14, 0xFFAAAAAA);

        // Extra tooltip first line
        String tooltipLine = firstTooltipLine(stack, mc);
        if (tooltipLine != null) {
            gg.text(font, tooltipLine, textX, y1 + 24, 0xFF777777);
        }
    }

    private static String buildDetailLine(ItemStack stack, Minecraft mc) {
        // A tool with max 250 and damage 220 has 30 left, 12 percent, so it shows "!! DUR 30/250",
        // and the max > 0 check avoids dividing by zero.
        if (stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            int remaining = max - stack.getDamageValue();
            float pct = max > 0 ? (float) remaining / max : 1f;
            String tag = pct < 0.15f ? "!! " : "";
            return tag + "DUR " + remaining + "/" + max;
        }
        // Stackable items show count over stack size, for example "x12 / 64", while single
        // non-damageable items get an empty line.
        if (stack.getMaxStackSize() > 1) {
            return "x" + stack.getCount() + " / " + stack.getMaxStackSize();
        }
        return "";
    }

    /**
     * TooltipFlag.NORMAL requests the standard tooltip, not the advanced-tooltip lines.
     */
    private static String firstTooltipLine(ItemStack stack, Minecraft mc) {
        List<Component> lines = stack.getTooltipLines(Item.TooltipContext.of(mc.level), mc.player,
                TooltipFlag.NORMAL);
        // Line 0 is the item name, already drawn, so the first extra line is index 1; lines over
        // 28 chars are cut with "...".
        if (lines.size() > 1) {
            String s = lines.get(1).getString();
            // A 40-character line becomes its first 28 characters plus "...", 31 in all.
            return s.length() > 28 ? s.substring(0, 28) + "..." : s;
        }
        return null;
    }
}
