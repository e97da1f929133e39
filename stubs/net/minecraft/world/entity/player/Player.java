/* Stand-in for Minecraft's Player: its UUID and the item in its main hand. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.UUID;

public class Player extends LivingEntity {
    private final UUID uuid;
    public ItemStack mainHandItem = ItemStack.EMPTY;

    public Player(UUID uuid) {
        super(20f);
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }
}
