package net.minecraftforge.fml.loading;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * Stand-in of Forge's dedicated server start: loads each mod on the class path as FML does, creates
 * a level and prints every game rule registered with its value in that level. Run it with
 * MixinAgent as the Java agent.
 */
public final class ServerMain {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        loadMods();
        GameRules rules = new ServerLevel(new MinecraftServer()).m_46469_();
        for (GameRules.Key<?> key : GameRules.TYPES.keySet()) {
            System.out.println(key.m_46328_() + " = " + rules.m_46170_(key));
        }
    }

    /**
     * For each META-INF/mods.toml, finds the class beside it annotated @Mod with each modId there and
     * constructs it, giving it its own event bus.
     */
    public static void loadMods() throws Exception {
        Enumeration<URL> tomls = ClassLoader.getSystemResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URI toml = tomls.nextElement().toURI();
            if ("jar".equals(toml.getScheme())) {
                try {
                    FileSystems.newFileSystem(toml, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    // Already open.
                }
            }
            Path root = Path.of(toml).getParent().getParent();
            Matcher modIds = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml"), StandardCharsets.UTF_8));
            while (modIds.find()) {
                new FMLJavaModLoadingContext(new IEventBus() {
                }).construct(findModClass(root, modIds.group(1)));
            }
        }
    }

    // Reads the annotations from the class files, so that no class is loaded to look at it.
    private static Class<?> findModClass(Path root, String modId) throws Exception {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            for (AnnotationNode annotation : node.visibleAnnotations != null ? node.visibleAnnotations : List.<AnnotationNode>of()) {
                if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.equals(annotation.values.get(1))) {
                    return Class.forName(node.name.replace('/', '.'));
                }
            }
        }
        throw new ClassNotFoundException("No @Mod(\"" + modId + "\") class beside " + root.resolve("META-INF/mods.toml"));
    }
}
