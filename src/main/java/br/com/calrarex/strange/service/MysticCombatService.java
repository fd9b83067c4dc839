package br.com.calrarex.strange.service;

/** The powers that the arsenal and bands screens choose between. */
public final class MysticCombatService {
    private MysticCombatService() {
    }

    public enum ArsenalPower {
        ELDRITCH_WHIP,
        IMAGES_OF_IKONN,
        MIRROR_DIMENSION
    }

    public enum BandsPower {
        CRIMSON_BANDS,
        BOLTS_OF_BALTHAKK,
        BALTHAKK_LASER,
        CAPTURE_PORTAL
    }
}
