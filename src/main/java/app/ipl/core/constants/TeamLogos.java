/*
 * A static map from each of the ten full team names to a drawable name, filled once when the class
 * loads. Keys must match the full names exactly. A name not listed gives null from `get`.
 */
package app.ipl.core.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Full team name to the drawable name of its logo.
 */
public class TeamLogos {

    public static final Map<String, String> logoNames = new HashMap<>();

    static {
        logoNames.put("Chennai Super Kings", "flag_csk");
        logoNames.put("Delhi Capitals", "flag_dc");
        logoNames.put("Gujarat Titans", "flag_gt");
        logoNames.put("Kolkata Knight Riders", "flag_kkr");
        logoNames.put("Lucknow Super Giants", "flag_lsg");
        logoNames.put("Mumbai Indians", "flag_mi");
        logoNames.put("Punjab Kings", "flag_pbks");
        logoNames.put("Rajasthan Royals", "flag_rr");
        logoNames.put("Royal Challengers Bengaluru", "flag_rcb");
        logoNames.put("Sunrisers Hyderabad", "flag_srh");
    }
}
