package app.util;

import android.content.Context;

import app.constants.TeamConstants;
import app.ipl.core.util.AppUtils;

import java.util.Locale;

/**
 * Team names and flags looked up by team id.
 */
public class TeamUtils {

    /**
     * The string resource team_name_ID when there is one, else the fallback.
     */
    public static String getTeamName(Context context, String id, String fallback) {
        int resId = context.getResources().getIdentifier("team_name_" + id, "string", context.getPackageName());
        return resId == 0 ? fallback : context.getString(resId);
    }

    /**
     * The drawable flag_SHORTNAME (e.g. flag_csk), 0 when the id or the drawable is unknown.
     */
    public static int getFlagResource(Context context, String id) {
        String shortName = TeamConstants.shortNameById.get(id);
        return shortName == null ? 0 : AppUtils.getDrawableId(context, "flag_" + shortName.toLowerCase(Locale.US));
    }
}
