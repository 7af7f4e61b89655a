package app.game;

/**
 * Platform services the game calls for ads, sign-in, sound, music and saving state.
 */
public interface GameHost {
  boolean isMusicOn();
  void saveState();
  String getUserId();
  void showBanner();
  void hideBanner();
  boolean isAdReady();
  String lookupLabel(String key);
  void requestAd();
  boolean isPremium();
  void setMusicOn(boolean value);
  void setSoundOn(boolean value);
  void showInterstitial();
  boolean isConnected();
  boolean isSignedIn();
  void signIn();
}
