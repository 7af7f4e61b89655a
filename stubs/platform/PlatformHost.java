package platform;

import app.game.GameHost;

/**
 * Stand-in for the platform's ad, store, share and sign-in services. No ad is ever loaded or
 * shown, nothing is paid, and a reward is earned only when a test sets it (setRewardEarned);
 * premium only when a test sets the field. Shares are counted and the banner state kept.
 */
public class PlatformHost implements GameHost {
  public boolean rewardEarned, premium, bannerVisible;
  public int shares;

  public boolean isRewardEarned() { return rewardEarned; }
  public void setRewardEarned(boolean earned) { rewardEarned = earned; }
  public boolean isPremium() { return premium; }
  public String getStoreName() { return "Google"; }
  public String getStoreUrl(String appId) { return "https://play.google.com/store/apps/details?id=" + appId; }
  public String getItemLink(String id) { return getStoreUrl(id); }
  public void shareApp() { shares++; }
  public void showBanner() { bannerVisible = true; }
  public void hideBanner() { bannerVisible = false; }
  public boolean isAdReady() { return false; }
  public boolean isInterstitialLoaded() { return false; }
  public void showInterstitial() { }
  /** Polled after showInterstitial; none is ever open, so the flow goes on. */
  public boolean isInterstitialClosed() { return true; }
  public boolean isRewardedVideoLoaded() { return false; }
  public void showRewardedVideo() { }
  public boolean isFallbackVideoLoaded() { return false; }
  public void showFallbackVideo() { }
  public void requestAd() { }
  public void initializeAds() { }
  public void onMenuOpened() { }
  public boolean isMusicOn() { return true; }
  public void setMusicOn(boolean value) { }
  public void setSoundOn(boolean value) { }
  public void saveState() { }
  public String getUserId() { return ""; }
  public String lookupLabel(String key) { return key; }
  public boolean isConnected() { return false; }
  public boolean isSignedIn() { return false; }
  public void signIn() { }
}
