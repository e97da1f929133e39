package mod.voidofmind.ultraui.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Resets the pose to identity while the chat layer renders, so chat stays fixed
 * instead of following the HUD transform.
 */
@EventBusSubscriber(modid = "ultraui", value = Dist.CLIENT)
public final class ChatAnchorHandler {

    @SubscribeEvent
    public static void onLayerPre(RenderGuiLayerEvent.Pre event) {
        // Only the chat layer is touched; every other layer keeps the parallax transform.
        if (!event.getName().equals(VanillaGuiLayers.CHAT)) {
            return;
        }

        // Push before identity so the Post handler's pop restores the HUD transform for later
        // layers.
        event.getGuiGraphics().pose().pushMatrix();
        event.getGuiGraphics().pose().identity();
    }

    @SubscribeEvent
    public static void onLayerPost(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.CHAT)) {
            return;
        }

        // Must pair with the push in onLayerPre for the chat layer; an unmatched pop would corrupt
        // the pose stack.
        event.getGuiGraphics().pose().popMatrix();
    }
}
