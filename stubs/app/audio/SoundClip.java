// Stand-in for the engine's sound under another name (the asset store makes the last of the chain, so one instance is all of them).
package app.audio;

public class SoundClip extends v0.SoundAsset {
}
