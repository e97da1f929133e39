/*
 * Holds the mod's settings as static volatile fields that the HUD handlers read every frame, and
 * registers an /ultraui command tree that changes some of them while the game runs. When the
 * command-registration event fires, onRegisterCommands hands the dispatcher to register. register
 * builds three toggle subcommands from the shared toggle helper, a lean setter, and an addscore
 * debug command that forwards an amount to StyleMeterManager. Any value that no command sets keeps
 * its initializer unless other code assigns it.
 */
package mod.voidofmind.ultraui;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

import mod.voidofmind.ultraui.style.StyleMeterManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runtime config values stored in static fields; the toggles are flipped via commands
 * (/ultraui parallax|style|weapon toggle).
 *
 * The {@link net.neoforged.fml.common.EventBusSubscriber} annotation subscribes
 * {@link #onRegisterCommands(RegisterCommandsEvent)} to the game event bus.
 */
@EventBusSubscriber(modid = "ultraui")
public final class UltraUIConfig {
    /**
     * Every member is static, so the class is never instantiated.
     */
    private UltraUIConfig() {}

    private static final Logger LOGGER = LoggerFactory.getLogger("UltraUI");

    // ------- toggles -------
    public static volatile boolean parallaxEnabled = true;
    public static volatile boolean styleMeterEnabled = true;
    public static volatile boolean weaponPanelEnabled = true;

    // ------- tuning knobs -------
    public static volatile float lookParallaxStrength = 0.6f;
    /**
     * ParallaxHudHandler multiplies this by 10 and by the player's velocity in blocks per tick, so
     * 3.6 turns a 0.1 sideways speed into a 3.6 px shift before clamping.
     */
    public static volatile float velocityParallaxStrength = 3.6f;
    public static volatile float leanStrength = 3.0f;
    /**
     * This is the fraction of the remaining gap to the target that ParallaxHudHandler closes on
     * each rendered frame, so 0.22 moves an offset from 0 toward 10 by 2.2 on the first frame.
     */
    public static volatile float smoothing = 0.22f;

    /**
     * No command in this class changes these four style-meter values.
     */
    public static volatile int graceTicks = 70;
    public static volatile float decayPerTick = 3.5f;
    public static volatile float multiplierPerStreak = 0.15f;
    public static volatile int multiplierStreakCap = 15;

    public static volatile int panelShowTicks = 90;
    public static volatile int panelFadeTicks = 8;
    /**
     * WeaponHudRenderer adds this to its fixed 58 px gap, so the default 10 puts the weapon
     * panel's bottom edge 68 px above the screen bottom.
     */
    public static volatile int hotbarLiftPx = 10;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    /**
     * Each subcommand replies to its sender with sendSuccess and false, so the message is not
     * broadcast to operators.
     */
    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("ultraui")
                .then(Commands.literal("parallax")
                        .then(toggle(v -> parallaxEnabled = v, () -> parallaxEnabled)))
                .then(Commands.literal("style")
                        .then(toggle(v -> styleMeterEnabled = v, () -> styleMeterEnabled)))
                .then(Commands.literal("weapon")
                        .then(toggle(v -> weaponPanelEnabled = v, () -> weaponPanelEnabled)))
                .then(Commands.literal("lean")
                        .then(Commands.argument("v", FloatArgumentType.floatArg(0f, 5f))
                                .executes(ctx -> {
                                    // Brigadier rejects values outside 0 to 5 before executes
                                    // runs, so leanStrength stays in that range when set here.
                                    leanStrength = FloatArgumentType.getFloat(ctx, "v");
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("lean = " + leanStrength), false);
                                    // Returning 1 reports one successful execution to Brigadier.
                                    return 1;
                                })))
                .then(Commands.literal("addscore")
                        .then(Commands.argument("v", FloatArgumentType.floatArg(0f))
                                .executes(ctx -> {
                                    // floatArg(0f) sets a lower bound only, so any non-negative
                                    // amount passes through to registerKill.
                                    float v = FloatArgumentType.getFloat(ctx, "v");
                                    StyleMeterManager.registerKill(v);
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("+" + v + " style (debug kill)"), false);
                                    return 1;
                                })))
        );
    }

    /**
     * The getter and setter lambdas capture one static field each, so every toggle subcommand
     * flips only its own flag and echoes the new value.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> toggle(
            java.util.function.Consumer<Boolean> setter,
            java.util.function.Supplier<Boolean> getter) {
        return Commands.literal("toggle").executes(ctx -> {
            boolean next = !getter.get();
            setter.accept(next);
            ctx.getSource().sendSuccess(
                    () -> Component.literal("ultraui: " + next), false);
            return 1;
        });
    }
}
