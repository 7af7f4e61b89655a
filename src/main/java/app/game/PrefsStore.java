/*
 * String-keyed settings storage for strings, ints, booleans, Team values, Team arrays and Team
 * grids; only getBoolean takes a fallback value.
 */
package app.game;

import pong.game.Team;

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
}
