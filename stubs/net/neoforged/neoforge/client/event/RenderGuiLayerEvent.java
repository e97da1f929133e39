/* Stand-in for NeoForge's RenderGuiLayerEvent: Pre and Post around one named GUI layer. */
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiLayerEvent extends Event {
    private final GuiGraphicsExtractor guiGraphics;
    private final String name;

    protected RenderGuiLayerEvent(GuiGraphicsExtractor guiGraphics, String name) {
        this.guiGraphics = guiGraphics;
        this.name = name;
    }

    public GuiGraphicsExtractor getGuiGraphics() {
        return guiGraphics;
    }

    /**
     * Gives a plain String in this stub; NeoForge gives the layer's resource location.
     */
    public String getName() {
        return name;
    }

    /**
     * Not cancellable in this stub, unlike NeoForge's Pre, which can be canceled to skip that
     * layer.
     */
    public static class Pre extends RenderGuiLayerEvent {
        public Pre(GuiGraphicsExtractor guiGraphics, String name) {
            super(guiGraphics, name);
        }
    }

    public static class Post extends RenderGuiLayerEvent {
        public Post(GuiGraphicsExtractor guiGraphics, String name) {
            super(guiGraphics, name);
        }
    }
}
