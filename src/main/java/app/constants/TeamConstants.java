/*
 * Builds two lookups from one static table of the ten teams, filled once when the class loads:
 * full name to a numeric string id, and that id to a short code. A name reaches its short code in
 * two steps, through the id.
 */
package app.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * The ten teams: full name to team id, and team id to short name.
 */
public class TeamConstants {

    public static final Map<String, String> idByName = new HashMap<>();
    public static final Map<String, String> shortNameById = new HashMap<>();

    static {
        add("1", "Chennai Super Kings", "CSK");
        add("2", "Delhi Capitals", "DC");
        add("3", "Gujarat Titans", "GT");
        add("4", "Kolkata Knight Riders", "KKR");
        add("5", "Lucknow Super Giants", "LSG");
        add("6", "Mumbai Indians", "MI");
        add("7", "Punjab Kings", "PBKS");
        add("8", "Rajasthan Royals", "RR");
        add("9", "Royal Challengers Bengaluru", "RCB");
        add("10", "Sunrisers Hyderabad", "SRH");
    }

    /**
     * Puts each team into both maps. A repeated name or id replaces the earlier entry rather than
     * adding a second one.
     */
    private static void add(String id, String name, String shortName) {
        idByName.put(name, id);
        shortNameById.put(id, shortName);
    }
}
