package app.ipl.core.util;

import android.content.Context;

import com.zendario.ipl.model.yipeeseries.TourIPL;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * The id of the drawable with this name, 0 for a null or unknown name.
     */
    public static int getDrawableId(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Tours keyed by their year.
     */
    public static Map<String, TourIPL> toTourMap(List<TourIPL> tours) {
        Map<String, TourIPL> tourMap = new HashMap<>();
        for (TourIPL tour : tours) {
            tourMap.put(tour.getYear(), tour);
        }
        return tourMap;
    }
}
