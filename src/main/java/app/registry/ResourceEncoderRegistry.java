/*
 * Keeps a list of resource class and ResourceEncoder pairs in registration order and returns the
 * first encoder whose class accepts the requested resource class. Registering and looking up share
 * one lock.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
        this.encoders.add(new ResourceEncoderEntry(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
        // An indexed scan over a size read once. This is correct because the lock stops the list
        // from changing during the loop. The earliest matching registration wins.
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = this.encoders.get(i);
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // Null means no registered class is the same as resourceClass or a supertype of it.
        return null;
    }

    private static final class ResourceEncoderEntry<T> {
        /**
         * Despite its name, this field holds the resource class given to register.
         */
        private final Class<T> dataClass;
        final ResourceEncoder<T> encoder;

        ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
            this.dataClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(resourceClass);
        }
    }
}
