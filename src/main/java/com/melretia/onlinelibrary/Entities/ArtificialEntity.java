package com.melretia.onlinelibrary.Entities;

/** isArtificial 1 = a human agent is serving this user. */
public class ArtificialEntity {
    private int isArtificial;

    public int getIsArtificial() { return isArtificial; }
    public void setIsArtificial(int isArtificial) { this.isArtificial = isArtificial; }
}
