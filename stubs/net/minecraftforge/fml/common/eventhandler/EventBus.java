// Stand-in for Forge 1.12.2's EventBus: registers @SubscribeEvent methods (static ones for a Class, instance ones
// for an object) and posts to them by priority, honouring cancel and generic type arguments (Register<Item>).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent info;
        Type generic;

        Listener(Object target, Method method, SubscribeEvent info) {
            this.target = target;
            this.method = method;
            this.info = info;
            Type parameter = method.getGenericParameterTypes()[0];
            if (parameter instanceof ParameterizedType) generic = ((ParameterizedType) parameter).getActualTypeArguments()[0];
            if (generic instanceof ParameterizedType) generic = ((ParameterizedType) generic).getRawType();
        }

        boolean accepts(Event event) {
            return method.getParameterTypes()[0].isInstance(event) && (!event.isCanceled() || info.receiveCanceled())
                    && (!(event instanceof GenericEvent) || !(generic instanceof Class) || ((GenericEvent<?>) event).getGenericType() == generic);
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * Registering the same target twice adds its listeners twice here, so each post then calls
     * them twice; Forge skips a target it has already registered.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            if (info == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            // Sorted by priority; equal priorities keep registration order.
            int at = listeners.size();
            while (at > 0 && listeners.get(at - 1).info.priority().ordinal() > info.priority().ordinal()) at--;
            listeners.add(at, new Listener(isClass ? null : target, method, info));
        }
    }

    // True when the event ended canceled.
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (!listener.accepts(event)) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
