// Stand-in for the FML launcher: loads the mod from the classpath as the game would, prints what it registered.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInLauncher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    static {
        // The event bus logs through log4j; the stand-in has no log4j backend, only the API's simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }
    private static IEventBus modBus;
    private static String modId;

    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
            System.out.println("Data generated into " + args[1]);
            return;
        }
        load(Dist.CLIENT);
        System.out.print(summary());
    }

    /** Loads the mod once per JVM, as the given side; later calls return the same mod bus. */
    public static synchronized IEventBus load(Dist dist) {
        // A second call with another side throws, since FMLEnvironment.dist holds one side for the
        // whole JVM.
        if (modBus != null) {
            if (FMLEnvironment.dist != dist) {
                throw new IllegalStateException("Already loaded as " + FMLEnvironment.dist);
            }
            return modBus;
        }
        FMLEnvironment.dist = dist;
        try {
            URL toml = StandInLauncher.class.getClassLoader().getResource(MODS_TOML);
            if (toml == null) {
                throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
            }
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!matcher.find()) {
                throw new IllegalStateException(MODS_TOML + " names no modId");
            }
            modId = matcher.group(1);
            List<String> classes = classNames(toml);

            Bootstrap.bootStrap();
            IEventBus bus = BusBuilder.builder().build();
            Class<?> modClass = null;
            for (String name : classes) {
                byte[] bytes = classBytes(name);
                // Finds annotated classes by searching each class file for the annotation's
                // descriptor text, then confirms with reflection; Class.forName with false leaves
                // static initialisers for the class's first use.
                if (contains(bytes, "Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    subscribe(Class.forName(name, false, StandInLauncher.class.getClassLoader()), bus, dist);
                }
                if (contains(bytes, "Lnet/neoforged/fml/common/Mod;")) {
                    Class<?> candidate = Class.forName(name, false, StandInLauncher.class.getClassLoader());
                    Mod mod = candidate.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) {
                        modClass = candidate;
                    }
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
            }
            // The @Mod class needs a public constructor taking only the mod bus, or getConstructor
            // throws and the load fails.
            modClass.getConstructor(IEventBus.class).newInstance(bus);

            // Blocks come first and items last, since items read blocks, data components and armor materials.
            bus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                if (registry != BuiltInRegistries.BLOCK && registry != BuiltInRegistries.ITEM) {
                    bus.post(new RegisterEvent(registry.key(), registry));
                }
            }
            bus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            bus.post(new EntityAttributeCreationEvent());
            bus.post(new RegisterPayloadHandlersEvent());
            // Queued setup work runs only after every listener has seen the event, and client
            // events are posted only when the side is the client.
            bus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
            if (dist.isClient()) {
                bus.post(new RegisterClientExtensionsEvent());
                bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                bus.post(new EntityRenderersEvent.RegisterRenderers());
                bus.post(new ModelEvent.RegisterAdditional());
                bus.post(new RegisterParticleProvidersEvent());
                bus.post(new FMLClientSetupEvent()).runEnqueuedWork();
            }
            modBus = bus;
            return bus;
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    private static void subscribe(Class<?> type, IEventBus modBus, Dist dist) {
        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
        // Accepts an empty modid as well as this mod's.
        if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
            return;
        }
        // Client-only subscribers never load on a dedicated server.
        if (!List.of(subscriber.value()).contains(dist)) {
            return;
        }
        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
    }

    /** Runs the mod's data providers into the given folder, as the game's data run does. */
    public static void runData(Path output) {
        IEventBus bus = load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(output);
        bus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(
                RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY))));
        generator.run();
    }

    /** What the load registered under the mod's namespace, the creative tabs and the payloads. */
    public static String summary() {
        StringBuilder out = new StringBuilder("Loaded mod " + modId + "\n");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            List<String> ids = new ArrayList<>();
            for (ResourceLocation id : registry.keySet()) {
                if (id.getNamespace().equals(modId)) {
                    ids.add(id.toString());
                }
            }
            if (!ids.isEmpty()) {
                out.append(registry.key().location()).append(" (").append(ids.size()).append("): ")
                        .append(String.join(", ", ids)).append('\n');
            }
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (id.getNamespace().equals(modId)) {
                CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
                List<String> entries = new ArrayList<>();
                for (ItemStack stack : tab.getDisplayItems()) {
                    entries.add(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                }
                out.append("tab ").append(id).append(" \"").append(tab.getDisplayName().getString()).append("\": ")
                        .append(String.join(", ", entries)).append('\n');
            }
        }
        out.append("payloads: ").append(PayloadRegistrar.TO_SERVER.keySet()).append('\n');
        return out.toString();
    }

    private static List<String> classNames(URL toml) throws IOException, java.net.URISyntaxException {
        List<String> names = new ArrayList<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            // For a jar, the text between jar: and !/ is the archive; otherwise the classes root
            // is two folders above the toml file.
            try (JarFile jar = new JarFile(Path.of(new java.net.URI(url.substring(4, url.indexOf("!/")))).toFile())) {
                jar.stream().map(JarEntry::getName).forEach(names::add);
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(path -> names.add(root.relativize(path).toString().replace(java.io.File.separatorChar, '/')));
            }
        }
        return names.stream().filter(name -> name.endsWith(".class")).sorted()
                .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).toList();
    }

    private static byte[] classBytes(String name) throws IOException {
        try (InputStream in = StandInLauncher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        }
    }

    private static boolean contains(byte[] bytes, String descriptor) {
        return new String(bytes, StandardCharsets.ISO_8859_1).contains(descriptor);
    }
}
