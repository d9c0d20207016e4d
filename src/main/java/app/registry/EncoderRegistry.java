/*
 * Keeps a list of data class and Encoder pairs in registration order and returns the first encoder
 * whose class accepts a requested class. Both methods synchronize on the registry, so registering
 * and looking up can happen on different threads.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    private final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
        encoders.add(new EncoderEntry(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        // The first match wins, so an earlier entry for a supertype such as Object hides any
        // later, more specific entry.
        for (EncoderEntry<?> entry : this.encoders) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        // Null means no registered class accepts dataClass, and callers must handle it.
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
