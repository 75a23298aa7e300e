package e9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.Closeable;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers that R8 merged into one class: a null check, Kotlin's closing of a resource
 * after use, a view model's coroutine scope and the MurmurHash3 hash of the hotspot bloom filter.
 */
public final class a_2 {

    private a_2() {
    }

    /** Throws NullPointerException when reference is null; returns it otherwise. */
    public static <T> T J(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Closes resource after a use block, as Kotlin's closeFinally: with no cause a close failure
     * is thrown; with a cause it is added to the cause as suppressed. A null resource is skipped.
     */
    public static void j(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (IOException closeError) {
                // Thrown unchanged and undeclared, as the Kotlin original does.
                a_2.<RuntimeException>rethrow(closeError);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable error) throws E {
        throw (E) error;
    }

    /** The view model's viewModelScope, cancelled when the view model is cleared. */
    public static CoroutineScope u(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** MurmurHash3 (x86, 32 bit) of the first length bytes of data with seed. */
    public static int v(byte[] data, int length, int seed) {
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;
        int h1 = seed;
        int blockEnd = length & ~3;
        for (int i = 0; i < blockEnd; i += 4) {
            int k1 = (data[i] & 0xff) | ((data[i + 1] & 0xff) << 8) | ((data[i + 2] & 0xff) << 16) | (data[i + 3] << 24);
            k1 *= c1;
            k1 = Integer.rotateLeft(k1, 15);
            k1 *= c2;
            h1 ^= k1;
            h1 = Integer.rotateLeft(h1, 13);
            h1 = h1 * 5 + 0xe6546b64;
        }
        int k1 = 0;
        switch (length & 3) {
            case 3:
                k1 = (data[blockEnd + 2] & 0xff) << 16;
                // fall through
            case 2:
                k1 |= (data[blockEnd + 1] & 0xff) << 8;
                // fall through
            case 1:
                k1 |= data[blockEnd] & 0xff;
                k1 *= c1;
                k1 = Integer.rotateLeft(k1, 15);
                k1 *= c2;
                h1 ^= k1;
                break;
            default:
                break;
        }
        h1 ^= length;
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;
        return h1;
    }
}
