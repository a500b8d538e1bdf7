package app.ipl.core.fragment;

import android.os.Bundle;

import app.remote.CricketApiClient;

/**
 * ODI player rankings for the "role" argument. Without a role the client gives its default list.
 */
public class RankingFragment extends TeamsFragment {

    public RankingFragment() {
        argumentKey = "role";
    }

    public static RankingFragment newInstance(String role) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String fetchRankings(String role) {
        return CricketApiClient.getPlayerRankings("odi", role);
    }
}
