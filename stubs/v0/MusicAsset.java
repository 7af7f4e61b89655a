// Stand-in for the engine's music under another name (the asset store makes the last of the chain, so one instance is all of them).
package v0;

public class MusicAsset extends audio.MusicAsset {
}
