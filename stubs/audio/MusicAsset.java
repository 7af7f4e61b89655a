// Stand-in for the engine's music: keeps its playing, looping and volume state. One instance per file serves all four music names.
package audio;

public class MusicAsset {
    private boolean playing;
    private boolean looping;
    private float volume = 1;

    /** play */
    public void e() {
        playing = true;
    }

    public void play() {
        e();
    }

    public void stop() {
        // Stop is the same as pause here, whereas the engine's stop also rewinds to the start.
        playing = false;
    }

    public void pause() {
        playing = false;
    }

    /** setVolume */
    public void M(float volume) {
        this.volume = volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }
}
