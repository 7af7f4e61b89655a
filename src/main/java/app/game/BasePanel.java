package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import skins.PanelSkin;
import ui.DialogImage;

/**
 * Base for panels. Subclasses implement the three hooks below, which this class never calls
 * itself.
 */
public abstract class BasePanel extends c_2 {
  public PanelSkin skin;
  public int offsetX;
  public int offsetY;
  public boolean pauseRequested;
  protected DialogImage dialogImage;
  public String musicKey = "game-music";

  public abstract void setupLayout();
  public abstract void bindEvents();
  public abstract void refreshState();
}
