package com.zendario.ipl.model.yipeescoremodel;

// Parse target of the match score feed; no screen reads it.
public class MatchScoreDetails {
}
