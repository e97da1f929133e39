/*
 * Draws the style-meter panel on the right side after the GUI renders, reading rank, score,
 * multiplier, staleness, killstreak and panel alpha from StyleMeterManager on each frame. Rank
 * position within StyleRank sets the border opacity and the pulse strength of the rank text. The
 * top rank replaces its colour with a time-based hue cycle. Every colour passes through withAlpha,
 * so the panel fades as a whole with the manager's alpha.
 */
package mod.voidofmind.ultraui.client;

import mod.voidofmind.ultraui.UltraUIConfig;
import mod.voidofmind.ultraui.style.StyleMeterManager;
import mod.voidofmind.ultraui.style.StyleRank;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Renders the style-meter HUD panel on the right edge of the screen. The visual
 * treatment scales with rank — border opacity, rank text pulse, and a
 * rainbow cycle at ULTRAKRAFT.
 */
@EventBusSubscriber(modid = "ultraui", value = Dist.CLIENT)
public final class StyleMeterHudRenderer {

    private static final int PANEL_W = 78;
    private static final int PANEL_H = 190;
    private static final int MARGIN = 16;
    private static final int ROW_H = 34;

    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post event) {
        if (!UltraUIConfig.styleMeterEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui) return;

        float alpha = StyleMeterManager.getPanelAlpha();
        // Near-zero alpha skips all drawing, including the layout work.
        if (alpha <= 0.001f) return;

        GuiGraphicsExtractor gg = event.getGuiGraphics();
        int screenW = gg.guiWidth();
        int screenH = gg.guiHeight();
        // The panel hugs the right margin and is centred vertically, so a 480x270 GUI gives x1
        // 386, x2 464, y1 40 and y2 230.
        int x2 = screenW - MARGIN;
        int x1 = x2 - PANEL_W;
        int y1 = (screenH - PANEL_H) / 2;
        int y2 = y1 + PANEL_H;

        StyleRank rank = StyleMeterManager.getRank();
        float score = StyleMeterManager.getCurrentScore();
        float multiplier = StyleMeterManager.getMultiplier();
        float staleness = StyleMeterManager.getStaleness();
        int killstreak = StyleMeterManager.getKillstreak();

        // Rank coolness (0..1) drives visual intensity: border alpha and text pulse.
        float coolness = (float) rank.ordinal() / (StyleRank.values().length - 1);

        // Wall-clock seconds drive the animation, so the pulse and hue keep moving independently
        // of game ticks.
        double t = System.nanoTime() / 1e9;
        int rankColor;
        // The hue advances 0.6 per second and wraps at 1, one full cycle about every 1.67 s, and
        // the mask drops the alpha byte that HSBtoRGB sets.
        if (rank == StyleRank.ULTRAKRAFT) {
            // Full rainbow sweep at the peak rank.
            rankColor = java.awt.Color.HSBtoRGB((float) ((t * 0.6) % 1.0), 0.85f, 1.0f) & 0xFFFFFF;
        } else {
            rankColor = rank.color;
        }

        // Border alpha runs from 90 at the lowest rank to 230 at the highest (coolness 0.5 gives
        // 160), is placed in the top byte, and is then scaled by the panel alpha.
        int borderAlphaBase = (int) (90 + coolness * 140);
        int borderColor = withAlpha(borderAlphaBase << 24 | rankColor, alpha);

        Font font = mc.font;
        // Rank text pulses via a sine wave that speeds up with coolness.
        float pulse = 1.0f + (float) Math.sin(t * (2.5 + coolness * 4.0f)) * 0.04f * (0.3f + coolness);
        // The pulse swings at most about 5 percent around 1, and values above 1 clamp to 255, so
        // the rank colour only dims slightly on the downswing.
        int flicker = Math.max(60, Math.min(255, (int) (255f * pulse)));
        java.awt.Color base = new java.awt.Color(rankColor);
        // Each channel is scaled by the flicker and then brightened by 40, capped at 255, so dark
        // rank colours still read on the panel.
        int pulsedR = Math.min(255, (base.getRed() * flicker / 255) + 40);
        int pulsedG = Math.min(255, (base.getGreen() * flicker / 255) + 40);
        int pulsedB = Math.min(255, (base.getBlue() * flicker / 255) + 40);
        int rankTextColor = withAlpha(0xFF000000 | (pulsedR << 16) | (pulsedG << 8) | pulsedB, alpha);

        // Rank name above the panel.
        gg.centeredText(font, rank.displayName, x1 + PANEL_W / 2, y1 - 14, rankTextColor);

        // Border
        gg.fill(x1 - 2, y1 - 2, x2 + 2, y2 + 2, borderColor);
        // Drawn over the larger border fill, this inner rectangle leaves a 2 px frame visible, at
        // three quarters of the panel alpha.
        gg.fill(x1, y1, x2, y2, withAlpha(0xFF101014, alpha * 0.75f));

        // Rows start 10 px below the top and are ROW_H apart, giving label lines at y1+10, +44,
        // +78 and +112 with values 10 px below each.
        int rowY = y1 + 10;

        // SCORE
        gg.centeredText(font, "SCORE", x1 + PANEL_W / 2, rowY, withAlpha(0xFF888888, alpha));
        gg.centeredText(font, String.valueOf(Math.round(score)),
                x1 + PANEL_W / 2, rowY + 10, withAlpha(0xFFFFFFFF, alpha));
        rowY += ROW_H;

        // MULT
        gg.centeredText(font, "MULT", x1 + PANEL_W / 2, rowY, withAlpha(0xFF888888, alpha));
        // A multiplier above 1.5 switches the value text to orange.
        int multColor = multiplier > 1.5f ? 0xFFFF9933 : 0xFFDDDDDD;
        gg.centeredText(font, String.format("x%.2f", multiplier),
                x1 + PANEL_W / 2, rowY + 10, withAlpha(multColor, alpha));
        rowY += ROW_H;

        // STALE
        gg.centeredText(font, "STALE", x1 + PANEL_W / 2, rowY, withAlpha(0xFF888888, alpha));
        // The bar is inset 8 px on each side, 62 px wide, so a staleness of 0.5 fills 31 px.
        int barW = PANEL_W - 16;
        int barX = x1 + 8;
        int barY = rowY + 11;
        gg.fill(barX, barY, barX + barW, barY + 5, withAlpha(0xFF2A2A2E, alpha));
        // The fill turns red while the manager reports decay and is green otherwise.
        int staleColor = StyleMeterManager.isDecaying() ? 0xFFFF4444 : 0xFF66FF88;
        gg.fill(barX, barY, barX + (int) (barW * staleness), barY + 5, withAlpha(staleColor, alpha));
        rowY += ROW_H;

        // STREAK
        gg.centeredText(font, "STREAK", x1 + PANEL_W / 2, rowY, withAlpha(0xFF888888, alpha));
        gg.centeredText(font, String.valueOf(killstreak),
                x1 + PANEL_W / 2, rowY + 10, withAlpha(0xFFFFEE33, alpha));
    }

    /** Multiplies an ARGB color's alpha channel by a scale factor. */
    private static int withAlpha(int argb, float alphaMul) {
        // The original alpha is scaled and clamped to 0 to 255, so 0xFF888888 at 0.5 becomes
        // 0x80888888.
        int origA = (argb >>> 24) & 0xFF;
        int newA = Math.max(0, Math.min(255, Math.round(origA * alphaMul)));
        return (newA << 24) | (argb & 0x00FFFFFF);
    }
}
