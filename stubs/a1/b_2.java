// Stand-in for the engine's particle effect: reads its emitters and duration from a .p file; nothing is drawn.
package a1;

import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.utils.Array;

import r0.FileHandle;

public class b_2 {
    private final Array<Emitter> emitters = new Array<>();
    private float duration;
    private float time;

    /** load: one emitter per "- Delay -" section; the effect lasts as long as its longest "- Duration -" (ms). */
    public void w(FileHandle effectFile, FileHandle imagesDir) {
        // imagesDir is ignored here, whereas the engine loads the emitters' images from it.
        String[] lines = effectFile.readString().split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().equals("- Delay -")) emitters.add(new Emitter());
            if (lines[i].trim().equals("- Duration -"))
                duration = Math.max(duration, Float.parseFloat(lines[i + 1].split(":")[1].trim()) / 1000);
        }
    }

    /** getEmitters */
    public Array<Emitter> m() {
        return emitters;
    }

    /** start */
    public void U() {
        time = 0;
    }

    /** update */
    public void V(float delta) {
        time += delta;
    }

    /** draw */
    public void k(h_2 batch) {
    }

    /** reset */
    public void R() {
        time = 0;
    }

    public boolean isComplete() {
        // Compares only elapsed time with the longest duration; the engine also waits for delays
        // and live particles and never completes a continuous emitter.
        return time >= duration;
    }

    public static class Emitter {
        public float x;
        public float y;
        private final Value angle = new Value();
        private final Tint tint = new Tint();

        /** setPosition */
        public void E(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /** getAngle */
        public Value g() {
            return angle;
        }

        /** getTint */
        public Tint k() {
            return tint;
        }
    }

    public static class Value {
        public float low;
        public float high;

        /** setLow */
        public void i(float low) {
            this.low = low;
        }

        /** setHigh */
        public void j(float high) {
            this.high = high;
        }
    }

    public static class Tint {
        private final float[] colors = {1, 1, 1};

        /** getColors */
        public float[] e() {
            return colors;
        }
    }
}
