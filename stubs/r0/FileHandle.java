// Stand-in for the engine's file handle: an internal file, read from the class path.
package r0;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    /** A missing file is refused, as the engine does. */
    public byte[] readBytes() {
        try (InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path)) {
            // Throws a plain RuntimeException, unlike libGDX's GdxRuntimeException, so a catch of
            // that type misses it.
            if (in == null) throw new RuntimeException("File not found: " + path + " (Internal)");
            return in.readAllBytes();
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }
}
