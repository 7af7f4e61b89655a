/*
 * Sets up a fixed 440 by 782 camera view, queues audio and the texture atlas on an AssetManager,
 * builds eight fonts from one TrueType file, then shows a loading screen. Each render frame draws
 * the current screen and polls the loader. The first frame that finds loading complete fetches the
 * atlas, makes two music tracks loop and switches to the main menu through a transition. The
 * settings store and platform services passed to the constructor stay reachable as public fields
 * for the screens.
 */
package app.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.h_2;

import app.tournament.ProgressionRenderer;
import app.tournament.ScreenTransition;
import app.tournament.MainMenuScreen;

import audio.MusicAsset;
import audio.SoundAsset;
import viewport.BaseViewport;
import viewport.FixedViewport;

public class GameScreen extends Game {
  public PrefsStore settings;
  public GameHost platform;
  public OrthographicCamera camera;
  public BaseViewport viewport;
  public h_2 batch;
  public AssetManager assets;
  public TextureAtlas atlas;
  public BitmapFont titleFont;
  public BitmapFont bodyFont;
  public BitmapFont labelFont;
  public BitmapFont scoreFont;
  public BitmapFont captionFont;
  public BitmapFont smallFont;
  public BitmapFont subtitleFont;
  public BitmapFont tinyFont;
  /**
   * Stays 0 until the one-time post-load step in render runs, then becomes 1 so that step never
   * repeats.
   */
  private int loadStep = 0;

  public GameScreen(PrefsStore settings, GameHost platform) {
    this.settings = settings;
    this.platform = platform;
  }

  /**
   * The parameter object is shared between calls, so size, border and color are overwritten each
   * time before the font is generated; the generated font's texture then gets Linear filters for
   * both arguments.
   */
  private BitmapFont createFont(FreeTypeFontGenerator generator, FreeTypeFontGenerator.FreeTypeFontParameter params, int size, float border, Color color) {
    params.a = size;
    params.g = border;
    params.h = color;
    BitmapFont font = generator.generateFont(params);
    b_2 tex = font.x().f();
    tex.I(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    return font;
  }

  /**
   * load only queues each file; nothing is read until render calls update, and the atlas that
   * render fetches by name must be queued here.
   */
  private void loadSounds() {
    assets.load("referee-whistle.wav", SoundAsset.class);
    assets.load("soccerKnee.mp3", SoundAsset.class);
    assets.load("crossbar.mp3", SoundAsset.class);
    assets.load("nextButton.wav", SoundAsset.class);
    assets.load("backButton.wav", SoundAsset.class);
    assets.load("cheer.mp3", MusicAsset.class);
    assets.load("game-music.mp3", MusicAsset.class);
    assets.load("Uefa_CL_Music.mp3", MusicAsset.class);
    assets.load("PackTextures.atlas", TextureAtlas.class);
  }

  /**
   * All eight fonts come from one generator and one reused parameter object; the generator is
   * disposed only after the last font exists.
   */
  private void loadFonts() {
    FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Qatar2022ArabicBold.ttf"));
    FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
    titleFont = createFont(gen, params, 34, 1.0F, new Color(1.1244445F, 0.5921569F, 1.0F, 1.0F));
    subtitleFont = createFont(gen, params, 28, 0.5F, new Color(1.1244445F, 0.5921569F, 1.0F, 1.0F));
    bodyFont = createFont(gen, params, 20, 0.5F, new Color(0.54509807F, 0.70980394F, 1.0F, 1.0F));
    smallFont = createFont(gen, params, 16, 0.5F, new Color(0.54509807F, 0.70980394F, 1.0F, 1.0F));
    labelFont = createFont(gen, params, 22, 0.5F, new Color(0.5254902F, 0.8392157F, 1.0F, 1.0F));
    scoreFont = createFont(gen, params, 30, 0.5F, new Color(0.6431373F, 1.0F, 0.99607843F, 1.0F));
    captionFont = createFont(gen, params, 16, 0.5F, new Color(0.6431373F, 1.0F, 0.99607843F, 1.0F));
    tinyFont = createFont(gen, params, 13, 0.5F, new Color(0.6431373F, 1.0F, 0.99607843F, 1.0F));
    gen.dispose();
  }

  /**
   * Calls the superclass first, then the batch and fonts; disposing the AssetManager covers the
   * audio and atlas queued in loadSounds.
   */
  @Override
  public void dispose() {
    super.dispose();
    batch.a();
    titleFont.a();
    bodyFont.a();
    smallFont.a();
    labelFont.a();
    scoreFont.a();
    captionFont.a();
    subtitleFont.a();
    tinyFont.a();
    assets.dispose();
  }

  @Override
  public void resize(int width, int height) {
    super.resize(width, height);
    viewport.update(width, height);
  }

  @Override
  public void create() {
    this.camera = new OrthographicCamera();
    this.viewport = new FixedViewport(440.0F, 782.0F, camera);
    this.viewport.apply();
    this.camera.setToOrtho(false);
    // Half of the 440 by 782 viewport size, so the view spans 0 to 440 horizontally and 0 to 782
    // vertically.
    this.camera.position.set(220.0F, 391.0F, 0.0F);
    this.batch = new h_2();
    this.assets = new AssetManager();
    loadSounds();
    loadFonts();
    // This screen is shown while assets load, and render replaces it with MainMenuScreen once loading
    // is done.
    setScreen(new ProgressionRenderer(this));
  }

  @Override
  public void render() {
    // The current screen draws first, so the loading screen keeps drawing while assets are still
    // loading.
    super.render();
    camera.update();
    batch.P(camera.combined);
    viewport.apply();

    // Runs once, as soon as every queued asset has finished loading.
    if (!assets.update() || !assets.isFinished() || loadStep != 0) {
      return;
    }

    // The checks above mean loading is already complete, so this returns without blocking.
    assets.finishLoading();
    loadStep++;
    atlas = assets.get("PackTextures.atlas", TextureAtlas.class);
    assets.get("game-music.mp3", MusicAsset.class).setLooping(true);
    assets.get("Uefa_CL_Music.mp3", MusicAsset.class).setLooping(true);
    // getScreen still returns the loading screen here, and the transition receives it as its
    // starting screen.
    setScreen(new ScreenTransition(getScreen(), new MainMenuScreen(this)));
  }
}
