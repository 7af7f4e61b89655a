// Stand-in for the engine's sound: counts its plays. One instance per file serves all four sound names.
package audio;

public class SoundAsset {
    public int plays;

    /** play */
    public void e() {
        // The engine's play returns an instance id; this one returns nothing.
        plays++;
    }

    public void play() {
        e();
    }
}
