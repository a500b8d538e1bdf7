package com.zendario.ipl.model.yipeecommentary;

// Parse target of the commentary feed; no screen reads it.
public class CommentaryRoot {
}
