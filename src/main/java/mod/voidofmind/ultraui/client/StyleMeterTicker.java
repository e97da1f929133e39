/*
 * Advances the style meter once per client tick by calling StyleMeterManager.tick from the tick's
 * Post event.
 */
package mod.voidofmind.ultraui.client;

import mod.voidofmind.ultraui.style.StyleMeterManager;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "ultraui", value = Dist.CLIENT)
public final class StyleMeterTicker {
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        StyleMeterManager.tick();
    }
}
