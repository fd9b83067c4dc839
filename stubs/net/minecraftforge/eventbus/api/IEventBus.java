// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: register() takes a class (its static
// @SubscribeEvent methods) or an object (its instance ones); post() calls each whose parameter type
// the event is an instance of, in the order registered.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private record Listener(Object target, Method method) {
            }

            private final List<Listener> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    // Annotated methods with the wrong parameters are skipped here, while Forge's
                    // bus throws for them.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                            && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                        method.setAccessible(true);
                        listeners.add(new Listener(statics ? null : target, method));
                    }
                }
            }

            @Override
            public boolean post(Event event) {
                for (Listener listener : List.copyOf(listeners)) {
                    if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        listener.method.invoke(listener.target, event);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
                }
                // Always false here, while Forge's bus returns whether a cancelable event was
                // canceled.
                return false;
            }
        };
    }
}
