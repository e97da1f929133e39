/* Stand-in for the game and its loader: an example client that loads the mod the way NeoForge does on
 * a client, then plays the game's part from typed lines, one action a line (see README.md). */
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExampleClient {
    /**
     * One bus carries every event here. NeoForge keeps a separate mod bus for loading events and
     * posts game events such as ticks, GUI rendering and deaths on NeoForge.EVENT_BUS.
     */
    private static final IEventBus BUS = BusBuilder.builder().build();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final List<String> CHAT = new ArrayList<>();
    private static final CommandSourceStack SOURCE = new CommandSourceStack(line -> CHAT.add(line.getString()));
    private static final GuiGraphicsExtractor GUI = new GuiGraphicsExtractor(427, 240);

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.println(handle(line));
            } catch (RuntimeException e) {
                System.out.println("bad input: " + line + " (" + e + ")");
            }
        }
    }

    /** What the loader and the game do before the player types: load the mod, register its commands. */
    public static void start() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        Path toml = Path.of(ExampleClient.class.getResource("/META-INF/neoforge.mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        modId.find();
        Path root = toml.getParent().getParent();
        List<Path> classFiles;
        try (var files = Files.walk(root)) {
            classFiles = files.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false,
                    ExampleClient.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // The @Mod class is built only through its no-argument constructor. NeoForge can
                // also pass the mod bus, the container or the dist to a constructor that takes
                // them.
                type.getDeclaredConstructor().newInstance();
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1))
                    && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                BUS.register(type);
            }
        }
        BUS.post(new RegisterCommandsEvent(DISPATCHER));
        Minecraft.getInstance().player = new LocalPlayer(UUID.randomUUID());
        Minecraft.getInstance().level = new Level();
    }

    /** Runs one typed line and returns what the client shows for it. */
    public static String handle(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = line.trim().split("\\s+", 7);
        switch (words[0]) {
            case "tick":
                // Each tick posts only ClientTickEvent.Post, and no world or entity advances. The
                // game posts ClientTickEvent.Pre before it on every tick.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    BUS.post(new ClientTickEvent.Post());
                }
                return "ok";
            case "kill":
                String by = words.length > 2 ? words[2] : "";
                LivingEntity killer = by.equals("other") ? new Player(UUID.randomUUID())
                        : by.equals("mob") ? new LivingEntity(20f) : mc.player;
                BUS.post(new LivingDeathEvent(new LivingEntity(Float.parseFloat(words[1])), new DamageSource(killer)));
                return "ok";
            case "look":
                mc.player.yRot = Float.parseFloat(words[1]);
                mc.player.xRot = Float.parseFloat(words[2]);
                return "ok";
            case "move":
                mc.player.deltaMovement = new Vec3(Double.parseDouble(words[1]),
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                return "ok";
            case "hold":
                mc.player.mainHandItem = words[1].equals("none") ? ItemStack.EMPTY
                        : new ItemStack(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                                Integer.parseInt(words[4]), Integer.parseInt(words[5]),
                                words.length > 6 ? words[6] : null);
                return "ok";
            case "f1":
                mc.options.hideGui = !mc.options.hideGui;
                return "ok";
            case "frame":
                return frame(mc);
            default:
                if (!line.startsWith("/")) return "unknown input: " + line;
                int before = CHAT.size();
                try {
                    DISPATCHER.execute(line.substring(1), SOURCE);
                } catch (CommandSyntaxException e) {
                    return e.getMessage();
                }
                return String.join("\n", CHAT.subList(before, CHAT.size()));
        }
    }

    /** One GUI frame: the HUD events around the chat layer, whose recent lines draw at the bottom left. */
    private static String frame(Minecraft mc) {
        GUI.draws.clear();
        // Only the chat layer is drawn and wrapped in RenderGuiLayerEvent.Pre and Post. The game
        // fires these around every GUI layer it draws.
        BUS.post(new RenderGuiEvent.Pre(GUI));
        BUS.post(new RenderGuiLayerEvent.Pre(GUI, VanillaGuiLayers.CHAT));
        for (int i = 0; i < Math.min(10, CHAT.size()); i++) {
            GUI.text(mc.font, CHAT.get(CHAT.size() - 1 - i), 4, GUI.guiHeight() - 48 - 9 * i, 0xFFFFFFFF);
        }
        BUS.post(new RenderGuiLayerEvent.Post(GUI, VanillaGuiLayers.CHAT));
        BUS.post(new RenderGuiEvent.Post(GUI));
        return String.join("\n", GUI.draws);
    }
}
