package mod.voidofmind.ultraui;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Entry class the loader constructs; the handlers subscribe themselves through
 * {@link net.neoforged.fml.common.EventBusSubscriber}.
 */
@Mod("ultraui")
public final class UltrauiMod {

    /**
     * The client's local player, or null off the client: a dedicated server never loads
     * {@link ClientOnly} and so never touches client classes.
     */
    public static Player clientPlayer() {
        return FMLEnvironment.dist == Dist.CLIENT ? ClientOnly.player() : null;
    }

    /**
     * Minecraft is referenced only inside this nested class, so the JVM loads it when player()
     * first runs, and the dist check lets that happen only on a client.
     */
    private static final class ClientOnly {
        static Player player() {
            return Minecraft.getInstance().player;
        }
    }
}
