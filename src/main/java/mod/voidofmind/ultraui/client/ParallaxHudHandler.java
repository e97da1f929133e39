/*
 * Sways, drifts and tilts the whole GUI each frame from the local player's change in look angle
 * and their velocity. onGuiPre calls updateTargets to move the smoothed offsets and lean toward
 * new targets, then pushes a pose transform that rotates about the screen centre and shifts the
 * GUI. onGuiPost pops that transform, and the pushed flag ensures it pops only what onGuiPre
 * pushed. Offsets, lean and the previous angles live in static fields and carry over between
 * frames.
 */
package mod.voidofmind.ultraui.client;

import mod.voidofmind.ultraui.UltraUIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix3x2fStack;

/**
 * Applies subtle sway + lean + drift to the GUI based on mouse motion and
 * velocity. The whole GUI is wrapped (not just the crosshair) so the HUD elements
 * move as one.
 */
@EventBusSubscriber(modid = "ultraui", value = Dist.CLIENT)
public final class ParallaxHudHandler {

    private static float offsetX;
    private static float offsetY;
    private static float lean;
    /**
     * NaN marks that no frame has been seen yet, so updateTargets can seed these with the current
     * angles and produce a zero first delta.
     */
    private static float lastYaw = Float.NaN;
    private static float lastPitch = Float.NaN;
    // Whether onGuiPre pushed a matrix that onGuiPost must pop.
    private static boolean pushed;

    @SubscribeEvent
    public static void onGuiPre(RenderGuiEvent.Pre event) {
        // Returning before the push leaves pushed false, which makes onGuiPost skip its pop for
        // this frame.
        if (!UltraUIConfig.parallaxEnabled) return;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        updateTargets(player);

        Matrix3x2fStack pose = event.getGuiGraphics().pose();
        int w = event.getGuiGraphics().guiWidth();
        int h = event.getGuiGraphics().guiHeight();

        // Translating to the centre, rotating, then translating back makes the lean rotate the GUI
        // about the screen centre instead of the top-left corner, with the offset added in the
        // final step.
        pose.pushMatrix();
        pushed = true;
        pose.translate(w / 2f, h / 2f);
        pose.rotate((float) Math.toRadians(lean));
        pose.translate(-w / 2f + offsetX, -h / 2f + offsetY);
    }

    /**
     * LOWEST priority makes the pop run after the default-priority Post handlers, so the style and
     * weapon panels are drawn under the same sway transform.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGuiPost(RenderGuiEvent.Post event) {
        if (!pushed) return;
        pushed = false;
        event.getGuiGraphics().pose().popMatrix();
    }

    private static void updateTargets(LocalPlayer player) {
        float yaw = player.getYRot();
        float pitch = player.getXRot();

        if (Float.isNaN(lastYaw)) {
            lastYaw = yaw;
            lastPitch = pitch;
        }

        // wrapDegrees keeps deltas within -180 to 180, so turning from yaw 179 to -179 gives 2
        // instead of -358.
        float yawDelta = Mth.wrapDegrees(yaw - lastYaw);
        float pitchDelta = Mth.wrapDegrees(pitch - lastPitch);
        lastYaw = yaw;
        lastPitch = pitch;

        Vec3 velocity = player.getDeltaMovement();
        float yawRad = (float) Math.toRadians(yaw);
        // This dot product projects horizontal velocity onto (cos yaw, sin yaw), which is
        // perpendicular to Minecraft's facing vector (-sin yaw, cos yaw), so only sideways motion
        // is measured.
        float strafeVel = (float) (velocity.x * Math.cos(yawRad) + velocity.z * Math.sin(yawRad));
        float verticalVel = (float) velocity.y;

        // For example, a 10 degree yaw change gives -6 and a 0.1 sideways speed gives -3.6, so
        // targetX is -9.6, inside the clamp.
        float targetX = -yawDelta * UltraUIConfig.lookParallaxStrength
                + (-strafeVel) * UltraUIConfig.velocityParallaxStrength * 10f;
        float targetY = -pitchDelta * UltraUIConfig.lookParallaxStrength
                + (-verticalVel) * UltraUIConfig.velocityParallaxStrength * 10f;
        float targetLean = -strafeVel * UltraUIConfig.leanStrength * 10f;

        targetX = Mth.clamp(targetX, -18f, 18f);
        targetY = Mth.clamp(targetY, -14f, 14f);
        targetLean = Mth.clamp(targetLean, -6f, 6f);

        // The lerp runs once per rendered frame, so higher frame rates settle faster.
        offsetX = lerp(offsetX, targetX, UltraUIConfig.smoothing);
        offsetY = lerp(offsetY, targetY, UltraUIConfig.smoothing);
        lean = lerp(lean, targetLean, UltraUIConfig.smoothing);
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
