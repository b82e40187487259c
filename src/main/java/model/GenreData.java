package model;

import java.util.List;

/** A poem from the poem server: its lines in order. */
public class GenreData {
    private List<String> lines;

    public List<String> getLines() {
        return lines;
    }
}
