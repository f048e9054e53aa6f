// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    /**
     * This stub only records the sound in a list, while Minecraft's play method passes it to the
     * sound engine.
     */
    public void m_120367_(SoundInstance sound) { this.playing.add(sound); }

    public void m_120399_(SoundInstance sound) { this.playing.remove(sound); }

    public void tick() {
        for (SoundInstance sound : new ArrayList<>(this.playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                if (!tickable.m_7801_()) {
                    tickable.m_7788_();
                }
                if (tickable.m_7801_()) {
                    this.m_120399_(sound);
                }
            }
        }
    }
}
