/* Stand-in for Minecraft's Item: only its tooltip context. */
package net.minecraft.world.item;

import net.minecraft.world.level.Level;

public class Item {
    public interface TooltipContext {
        static TooltipContext of(Level level) {
            return new TooltipContext() {};
        }
    }
}
