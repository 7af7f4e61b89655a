/*
 * Test driver that boots the game through Launcher.app on a fresh temporary preferences file,
 * steps frames by hand and looks up actors. The lookup helpers walk a stage or an actor depth
 * first, root before children, so the first match is the earliest-added actor. press fires a
 * touchDown and then a touchUp event at one actor.
 */
package app;

import app.game.GameScreen;
import app.game.Launcher;
import app.game.PrefsFile;
import app.game.PrefsStore;
import app.tournament.MainMenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import platform.PlatformHost;

/** Starts the game as the launcher wires it, on a fresh preferences file, and drives it frame by frame. */
public class GameRun {
    public engine.Application app;
    public GameScreen game;
    public PlatformHost host;

    public static GameRun start() {
        return start(prefs -> { });
    }

    /** seed writes into the fresh preferences file before the game starts; returns once the main menu has shown a frame. */
    public static GameRun start(Consumer<PrefsStore> seed) {
        File file = new File(System.getProperty("java.io.tmpdir"), "prefs-" + System.nanoTime() + ".properties");
        // A nanoTime name keeps runs apart, and the file is removed when the JVM exits.
        file.deleteOnExit();
        // seed writes through its own PrefsFile, and because each put rewrites the file, the
        // game's store loads those values.
        seed.accept(new PrefsFile(file));
        // This must be set before Launcher.app(), which reads the prefs property when it builds
        // the store.
        System.setProperty("prefs", file.getPath());
        GameRun run = new GameRun();
        run.app = Launcher.app();
        run.game = (GameScreen) Gdx.app.getApplicationListener();
        run.host = (PlatformHost) run.game.platform;
        // At most 600 frames are stepped while waiting for the main menu; if it never comes, start
        // still returns and the caller's cast fails.
        for (int i = 0; i < 600 && !(run.screen() instanceof MainMenuScreen); i++) run.step(1);
        run.step(1);
        return run;
    }

    public void step(int frames) {
        for (int i = 0; i < frames; i++) app.step();
    }

    public r0.Screen screen() {
        return game.getScreen();
    }

    public static void press(s1.b_2 actor) {
        actor.fire(new s1.f_2("touchDown"));
        actor.fire(new s1.f_2("touchUp"));
    }

    public static <T> T find(Object root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every actor of the type under root (an actor or a stage), root included, depth first. */
    public static <T> List<T> findAll(Object root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root instanceof s1.h_2) root = ((s1.h_2) root).getRoot();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof s1.Group) for (s1.b_2 child : ((s1.Group) root).children) found.addAll(findAll(child, type));
        return found;
    }

    /** The actor showing the region (button image, table background), or the button with the text. */
    public static s1.b_2 find(Object root, String name) {
        for (s1.b_2 a : findAll(root, s1.b_2.class)) {
            // An ImageButton is matched by its imageUp, or by its up when imageUp is null, and a
            // c_2 by its background.
            Object d = a instanceof ImageButton ? ((ImageButton) a).H1().imageUp : a instanceof c_2 ? ((c_2) a).getBackground() : null;
            if (a instanceof ImageButton && d == null) d = ((ImageButton) a).H1().up;
            if (d instanceof v1.l_2 && ((v1.l_2) d).region.name.equals(name)) return a;
            // A matching Label yields its parent, so find(stage, "BUY") returns the button of the
            // first card holding that text.
            if (a instanceof Label && ((Label) a).getText().equals(name)) return a.getParent();
        }
        // No match throws an AssertionError carrying the name, so a failing test reports what it
        // looked for.
        throw new AssertionError(name);
    }

    public static List<String> texts(Object root) {
        List<String> all = new ArrayList<>();
        for (Label label : findAll(root, Label.class)) all.add(label.getText());
        return all;
    }
}
