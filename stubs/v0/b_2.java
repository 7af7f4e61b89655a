// Stand-in for the engine's sound under another name (the asset store makes the last of the chain, so one instance is all of them).
package v0;

public class b_2 extends app.audio.SoundClip {
}
