package mod.voidofmind.ultraui.client;

import mod.voidofmind.ultraui.UltrauiMod;
import mod.voidofmind.ultraui.style.StyleMeterManager;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * Detects kills by the local player via {@link LivingDeathEvent} and feeds the StyleMeterManager.
 */
@EventBusSubscriber(modid = "ultraui")
public final class KillHookHandler {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only deaths credited to a player entity count; environmental or mob kills are ignored.
        if (!(event.getSource().getEntity() instanceof Player killer)) {
            return;
        }

        Player local = UltrauiMod.clientPlayer();
        // Compares by UUID so the server-side and client-side instances of the same player match.
        if (local == null || !killer.getUUID().equals(local.getUUID())) {
            return;
        }

        // Small base award + bonus from the killed entity's max health.
        float base = 15f;
        // Example: a 20-health target awards 15 + 10 = 25 before any multiplier.
        float healthBonus = event.getEntity().getMaxHealth() * 0.5f;
        StyleMeterManager.registerKill(base + healthBonus);
    }
}
