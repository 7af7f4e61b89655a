// Stand-in for the engine's texture atlas file: reads the page and region names of a text atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.f_2;

import r0.FileHandle;

public class TextureAtlas extends i_2 {
    /** A line ending in .png starts a page (its image must sit beside the atlas); other unindented lines without a colon name regions. */
    public TextureAtlas(FileHandle file) {
        String dir = file.path.substring(0, file.path.lastIndexOf('/') + 1);
        f_2 page = null;
        for (String line : file.readString().split("\r?\n")) {
            if (line.isBlank() || Character.isWhitespace(line.charAt(0))) continue;
            // Bounds are never read: a region keeps only its name and page.
            if (line.endsWith(".png")) page = new f_2(new FileHandle(dir + line));
            else if (!line.contains(":")) regions.putIfAbsent(line, new j(line, page));
        }
    }
}
