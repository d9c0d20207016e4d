package app.registry;

import java.util.ArrayList;
import java.util.List;

import v4.a_2;

public class EncoderRegistry {
    /**
     * Lookup walks entries in registration order.
     */
    private final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, a_2<T> encoder) {
        encoders.add(new EncoderEntry(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> a_2<T> getEncoder(Class<T> dataClass) {
        for (EncoderEntry<?> entry : this.encoders) {
            // The first entry registered for the requested class or a supertype wins, so an
            // earlier broad registration shadows later narrower ones. Returns null when nothing
            // matches.
            if (entry.handles(dataClass)) {
                return (a_2<T>) entry.encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final a_2<T> encoder;

        EncoderEntry(Class<T> dataClass, a_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
