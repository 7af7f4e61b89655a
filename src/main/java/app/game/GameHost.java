/*
 * Platform services the game calls: music and sound toggles, saved state, user and sign-in checks,
 * banner, interstitial, rewarded and fallback video ads with reward tracking, store and item
 * links, sharing and label lookup.
 */
package app.game;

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
  void onMenuOpened();
  String getStoreName();
  String getStoreUrl(String appId);
  String getItemLink(String id);
  void initializeAds();
  /**
   * The default turns one flag into a choice between the two banner calls, so implementers supply
   * only showBanner and hideBanner.
   */
  default void setBannerVisible(boolean visible) { if (visible) showBanner(); else hideBanner(); }
  void shareApp();
  boolean isRewardEarned();
  void setRewardEarned(boolean earned);
  boolean isInterstitialLoaded();
  boolean isInterstitialClosed();
  boolean isRewardedVideoLoaded();
  void showRewardedVideo();
  boolean isFallbackVideoLoaded();
  void showFallbackVideo();
}
