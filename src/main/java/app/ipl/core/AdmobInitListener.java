package app.ipl.core;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called when the AdMob SDK has started; nothing more is needed then.
 */
public class AdmobInitListener implements OnInitializationCompleteListener {

    public Context context;

    public AdmobInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
