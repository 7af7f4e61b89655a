package app.game;

import pong.game.Team;

/**
 * Only getBoolean takes a default; the other getters decide what a missing key returns.
 */
public interface PrefsStore {
   void putValues(String key, Team[] values);
   void putValue(String key, Team value);
   String getString(String key);
   void putValueGrid(String key, Team[][] values);
   Team[][] getValueGrid(String key);
   void putString(String key, String value);
   boolean getBoolean(String key, boolean def);
   void putInt(String key, int value);
   void putBoolean(String key, boolean value);
   int getInt(String key);
   Team getValue(String key);
   default boolean b(String key, boolean def) { return getBoolean(key, def); }
   default void a(String key, String value) { putString(key, value); }
   default void trackEvent(String key, String value) { putString(key, value); }
   default void c(String key, int value) { putInt(key, value); }
   default void h(String key, boolean value) { putBoolean(key, value); }
   default int j(String key) { return getInt(key); }
   default int getInteger(String key) { return getInt(key); }
   default Team getTeam(String key) { return getValue(key); }
   default void putTeam(String key, Team value) { putValue(key, value); }
}
