/*
 * Pairs an item key with a label; ItemSelector reads only key.
 */
package app.ui;

public class ItemEntry {
    public String key;
    public String label;

    public ItemEntry(String fileKey, String labelKey) {
        key = fileKey;
        label = labelKey;
    }
}
