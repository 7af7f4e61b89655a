/*
 * Pairs a tournament name with a locked flag that starts false.
 */
package app.ui;

public class TournamentEntry {

    public String name;
    public boolean locked;

    public TournamentEntry(String name) {
        this.name = name;
    }
}
