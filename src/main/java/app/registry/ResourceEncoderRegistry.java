package app.registry;

import java.util.ArrayList;
import java.util.List;

import v4.f_2;

public class ResourceEncoderRegistry {
    /**
     * Lookup walks entries in registration order.
     */
    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> resourceClass, f_2<Z> encoder) {
        this.encoders.add(new ResourceEncoderEntry(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> f_2<Z> getEncoder(Class<Z> resourceClass) {
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = this.encoders.get(i);
            // The first entry registered for resourceClass or one of its supertypes wins. Returns
            // null when nothing matches.
            if (entry.handles(resourceClass)) {
                return (f_2<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class ResourceEncoderEntry<T> {
        private final Class<T> dataClass;
        final f_2<T> encoder;

        ResourceEncoderEntry(Class<T> resourceClass, f_2<T> encoder) {
            this.dataClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(resourceClass);
        }
    }
}
