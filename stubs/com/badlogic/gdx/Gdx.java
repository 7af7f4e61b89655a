// Stand-in for the engine's global holder: the running application and its modules, set by engine.Application.
package com.badlogic.gdx;

import engine.Application;
import r0.FileHandle;
import r0.n_2;

import java.util.ArrayList;
import java.util.List;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;

    public static class Graphics {
        /** Seconds of the current frame; tests may set it. */
        public float delta = 1 / 60f;

        public float getDeltaTime() {
            return delta;
        }

        public int getWidth() {
            // The size is fixed at 440 by 782 here, whereas the engine reports the real surface
            // size.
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

        public void setInputProcessor(n_2 processor) {
            this.processor = processor;
        }

        public void setCatchBackKey(boolean catchBack) {
            this.catchBack = catchBack;
        }

        public void vibrate(int millis) {
            // Vibrations are only counted; the engine vibrates the device.
            vibrations++;
        }

        public boolean isCatchBackKey() {
            return catchBack;
        }
    }

    public static class Files {
        public FileHandle internal(String path) {
            return new FileHandle(path);
        }
    }

    public static class Net {
        public final List<String> opened = new ArrayList<>();

        public void openURI(String url) {
            // The URI is only recorded here; the engine opens it.
            opened.add(url);
        }
    }
}
