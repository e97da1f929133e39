/* Stand-in for Minecraft's LivingEntity: a mob or player with its max health. */
package net.minecraft.world.entity;

public class LivingEntity {
    private final float maxHealth;

    public LivingEntity(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
