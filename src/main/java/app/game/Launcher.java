/*
 * Builds and runs the game application with a file-backed preferences store and a PlatformHost.
 */
package app.game;

import engine.Application;
import java.io.File;
import platform.PlatformHost;

/** Starts the game on the stand-in engine's loop. -Dprefs=FILE picks the preferences file. */
public class Launcher {
  public static Application app() {
    String home = System.getProperty("user.home");
    // app() is kept apart from main so that GameRun can build the same wiring and step the frames
    // itself.
    return new Application(new GameScreen(new PrefsFile(new File(System.getProperty("prefs", home + "/.pong-prefs.properties"))), new PlatformHost()));
  }

  public static void main(String[] args) {
    app().run();
  }
}
