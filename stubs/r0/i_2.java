// Stand-in for the engine's global holder: the running application and its modules, set by engine.Application.
package r0;

import engine.Application;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public static Application a, instance;
    public static Graphics b;
    public static Input d, input;
    public static Files e, files;
    public static Net f;

    public static class Graphics {
        /** Seconds of the current frame; tests may set it. */
        public float delta = 1 / 60f;

        /** getDeltaTime */
        public float a() {
            return delta;
        }

        public int getWidth() {
            return 440;
        }

        public int getHeight() {
            return 782;
        }
    }

    public static class Input {
        public n_2 processor;
        public boolean catchBack;
        public int vibrations;

        /** setInputProcessor */
        public void a(n_2 processor) {
            this.processor = processor;
        }

        /** setCatchBackKey */
        public void b(boolean catchBack) {
            this.catchBack = catchBack;
        }

        /** vibrate */
        public void c(int millis) {
            vibrations++;
        }

        /** isCatchBackKey */
        public boolean g() {
            return catchBack;
        }
    }

    public static class Files {
        /** internal */
        public FileHandle b(String path) {
            return new FileHandle(path);
        }

        public FileHandle resolve(String path) {
            return b(path);
        }
    }

    public static class Net {
        public final List<String> opened = new ArrayList<>();

        /** openURI */
        public void a(String url) {
            opened.add(url);
        }
    }
}
