// Stand-in for Forge 1.12.2's EventBus: finds @SubscribeEvent methods (static ones for a Class, instance
// ones for an object) and posts events to them by priority, honouring cancel and generic type arguments.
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
        final Object owner;
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type genericArgument;
        final SubscribeEvent info;

        Listener(Object owner, Object target, Method method, SubscribeEvent info) {
            this.owner = owner;
            this.target = target;
            this.method = method;
            this.info = info;
            this.eventType = method.getParameterTypes()[0];
            Type parameter = method.getGenericParameterTypes()[0];
            // RegistryEvent.Register<Item> only hears registry events of Item.
            Type argument = null;
            if (parameter instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(eventType)) {
                argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (!(argument instanceof Class)) {
                    argument = null;
                }
            }
            this.genericArgument = argument;
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) {
                return false;
            }
            if (genericArgument != null && ((GenericEvent<?>) event).getGenericType() != genericArgument) {
                return false;
            }
            return !event.isCanceled() || info.receiveCanceled();
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();

    /** Registers the static listeners of a Class, or the instance listeners of any other object. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            if (info == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            method.setAccessible(true);
            Listener listener = new Listener(target, isClass ? null : target, method, info);
            // Kept sorted by priority; equal priorities keep registration order.
            int at = listeners.size();
            while (at > 0 && listeners.get(at - 1).info.priority().ordinal() > info.priority().ordinal()) {
                at--;
            }
            listeners.add(at, listener);
        }
    }

    public void unregister(Object target) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).owner == target) {
                listeners.remove(i);
            }
        }
    }

    /** Calls the matching listeners; returns true when the event ended canceled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (!listener.accepts(event)) {
                continue;
            }
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
