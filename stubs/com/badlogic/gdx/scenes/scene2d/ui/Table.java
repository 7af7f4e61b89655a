// Stand-in for the engine: the table under its readable name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends c_2 {
}
