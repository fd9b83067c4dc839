package br.com.calrarex.strange.service;

import java.util.UUID;

/** The portal records that the server sends to the portal screens. */
public final class PortalService {
    private PortalService() {
    }

    /** An existing portal pair, removed by its pairId. */
    public record PortalDescriptor(String name, int size, int x, int y, int z, UUID pairId) {
    }

    /** A player that a portal can lead to. */
    public record PlayerTarget(UUID uuid, String name, String dimension) {
    }
}
