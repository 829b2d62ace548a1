// Stand-in for the launcher's class transformation: a -javaagent passing each loaded class through Mixin.
package standin.mixin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Started with -javaagent:target/ralrora-VERSION-agent.jar (the pom builds it and passes it to the
 * tests). Classes pass untouched until the host activates it (zone.rong.mixinbooter.MixinBooterStandIn),
 * so only classes loaded after that get their mixins.
 */
public final class MixinAgent {
    /** Host-only: the classes Mixin failed on; each also fails to load (ClassFormatError). */
    public static final List<String> failures = new CopyOnWriteArrayList<>();

    private static volatile Instrumentation instrumentation;
    private static volatile IMixinTransformer transformer;
    private static final ThreadLocal<Boolean> busy = new ThreadLocal<>();

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) {
        instrumentation = inst;
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return MixinAgent.transform(loader, name, bytes);
            }
        });
    }

    public static boolean isInstalled() {
        return instrumentation != null;
    }

    /**
     * Turns the agent on. Mixin learns its configs' targets at its first transformation, so a throwaway
     * one runs here; a target loaded before now would never get its mixins, which fails here.
     */
    public static void activate(IMixinTransformer mixinTransformer) {
        // Mixin takes the configs out of this set when it selects them.
        List<Config> configs = new ArrayList<>(Mixins.getConfigs());
        String probe = StandInGlobalProperties.class.getName();
        try (InputStream in = MixinAgent.class.getResourceAsStream("/" + probe.replace('.', '/') + ".class")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            mixinTransformer.transformClassBytes(probe, probe, bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Set<String> targets = new HashSet<>();
        for (Config config : configs) {
            for (String target : config.getConfig().getTargets()) targets.add(target.replace('/', '.'));
        }
        List<String> early = new ArrayList<>();
        for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
            if (targets.contains(loaded.getName())) early.add(loaded.getName());
        }
        transformer = mixinTransformer;
        if (!early.isEmpty()) {
            throw new IllegalStateException("Loaded before their mixins were queued, so they stay unchanged: " + early);
        }
    }

    private static byte[] transform(ClassLoader loader, String name, byte[] bytes) {
        IMixinTransformer mixin = transformer;
        // Platform classes, and classes Mixin itself loads while transforming, pass untouched.
        if (mixin == null || loader == null || name == null || busy.get() != null
                || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")) {
            return null;
        }
        busy.set(Boolean.TRUE);
        try {
            String className = name.replace('/', '.');
            byte[] result = mixin.transformClassBytes(className, className, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            // The JVM ignores a transformer's exceptions and would load the class without its mixins;
            // a broken class file makes the failure show where the class is used.
            System.err.println("[mixin] failed to transform " + name + ":");
            t.printStackTrace();
            failures.add(name);
            return new byte[] {0, 0, 0, 0};
        } finally {
            busy.remove();
        }
    }
}
