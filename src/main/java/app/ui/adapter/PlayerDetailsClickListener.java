/*
 * Opens PlayerDetailsActivity for one player when a view is clicked, building the Intent with the
 * owning ScorecardAdapter's context. The player id is always sent as an extra, and the full name
 * is added only when a scorecard was given.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.zendario.ipl.PlayerDetailsActivity;
import com.zendario.ipl.model.yipeescoremodel.PlayerDetailsScorecard;

/**
 * Custom click listener for the player details
 *
 */

public class PlayerDetailsClickListener implements View.OnClickListener {
    public final String playerId;
    public final PlayerDetailsScorecard scorecard;
    public final ScorecardAdapter owner;

    /**
     * The owner supplies the context at click time, so that context must still be usable when the
     * view is tapped.
     */
    public PlayerDetailsClickListener(ScorecardAdapter owner, String id, PlayerDetailsScorecard scorecard) {
        playerId = id;
        this.scorecard = scorecard;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any exception from building or starting the intent is caught and dropped, so a failed
        // launch leaves the screen unchanged.
        try {
            Intent intent = new Intent(owner.context, PlayerDetailsActivity.class);
            intent.putExtra("playerIdKey", playerId);
            // With a null scorecard, the intent carries only the player id, with no name extra.
            if (scorecard != null) {
                intent.putExtra("playerNameKey", scorecard.getNameFull());
            }
            owner.context.startActivity(intent);
        } catch (Exception ex) {
            //DO NOTHING
        }
    }
}
