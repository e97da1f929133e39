/* Stand-in for Minecraft's LocalPlayer: rotation in degrees and velocity in blocks per tick. */
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

public class LocalPlayer extends Player {
    public float yRot;
    public float xRot;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);

    public LocalPlayer(UUID uuid) {
        super(uuid);
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
}
