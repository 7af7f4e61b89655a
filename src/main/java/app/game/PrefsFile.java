/*
 * Loads all preferences from one properties file at construction and keeps them in memory. Every
 * put updates the map and then rewrites the whole file, so a new PrefsFile on the same path sees
 * every value written so far. Team values go through Gson as JSON strings, while numbers and
 * booleans are stored as their text.
 */
package app.game;

import com.google.gson.Gson;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;
import pong.game.Team;

/**
 * PrefsStore kept in a properties file that is rewritten on every change, so values outlive the
 * run. Team values are stored as JSON; a null value clears the key (null JSON reads back as null).
 */
public class PrefsFile implements PrefsStore {
  private final Properties values = new Properties();
  private final Gson gson = new Gson();
  private final File file;

  public PrefsFile(File file) {
    this.file = file;
    // A missing file starts an empty store, and the next put creates the file. Read and write
    // failures surface as UncheckedIOException.
    if (file.exists()) {
      try (FileInputStream in = new FileInputStream(file)) {
        values.load(in);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  private void put(String key, String value) {
    if (value == null) {
      values.remove(key);
    } else {
      values.setProperty(key, value);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      values.store(out, null);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void putValues(String key, Team[] values) {
    put(key, gson.toJson(values));
  }

  @Override
  public void putValue(String key, Team value) {
    put(key, gson.toJson(value));
  }

  @Override
  public void putValueGrid(String key, Team[][] values) {
    put(key, gson.toJson(values));
  }

  @Override
  public Team getValue(String key) {
    // A missing key passes null to Gson, which returns null; a stored JSON null also reads back as
    // null.
    return gson.fromJson(values.getProperty(key), Team.class);
  }

  @Override
  public Team[][] getValueGrid(String key) {
    return gson.fromJson(values.getProperty(key), Team[][].class);
  }

  @Override
  public String getString(String key) {
    return values.getProperty(key, "");
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }

  @Override
  public boolean getBoolean(String key, boolean def) {
    // parseBoolean reads any stored text other than true, ignoring case, as false, even when def
    // is true.
    return Boolean.parseBoolean(values.getProperty(key, String.valueOf(def)));
  }

  @Override
  public void putInt(String key, int value) {
    put(key, String.valueOf(value));
  }

  @Override
  public void putBoolean(String key, boolean value) {
    put(key, String.valueOf(value));
  }

  @Override
  public int getInt(String key) {
    // A missing key reads as 0; stored text that is not an integer throws NumberFormatException.
    return Integer.parseInt(values.getProperty(key, "0"));
  }
}
