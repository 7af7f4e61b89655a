/*
 * Abstract panel holding a stage, pending action, reward coins, pause flag, black-screen overlay
 * and a music key defaulting to "game-music".
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import s1.h_2;
import u1.a_2;

public abstract class BasePanel extends c_2 {
  public h_2 stage;
  public int pendingAction;
  public int rewardCoins;
  public boolean pauseRequested;
  public a_2 blackScreen;
  public String musicKey = "game-music";

  public abstract void onConfirm();
  public abstract void showBlackScreen();
  public abstract void hideBlackScreen();
}
