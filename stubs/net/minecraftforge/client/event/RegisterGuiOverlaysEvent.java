// Stand-in for Forge's RegisterGuiOverlaysEvent: overlays by id, drawn in order.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modId;
    private final Map<String, IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(String modId, Map<String, IGuiOverlay> overlays) { this.modId = modId; this.overlays = overlays; }

    public void registerAboveAll(String id, IGuiOverlay overlay) { this.overlays.put(this.modId + ":" + id, overlay); }
}
